/*
 * Signs a user in with email and password, or requests a forgotten password by email, and reacts
 * to the result of each request. Click listeners pass the text fields to SignInViewModel. Its
 * forgotPassword and signIn streams deliver results whose LOADING, SUCCESS and ERROR statuses the
 * observers turn into toasts, navigation to the home screen, or a loading flag, and any other
 * status is ignored. That flag is posted back to the view model and observed to show or hide the
 * progress view. Observers are registered before listeners, both against the view lifecycle.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.core.utils.Toast
import com.ralledor.number.tracker.databinding.SignInFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SingInFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, and the binding getter throws if it is
     * read outside that span.
     */
    private var viewBinding: SignInFragmentBinding? = null
    private val binding get() = viewBinding!!
    private val viewModel: SignInViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = SignInFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.tvForgotPassword.setOnClickListener {
            // Only the email is needed to request a reset. An empty field shows a prompt instead
            // of sending a request.
            if (binding.etEmail.text.isEmpty()) {
                Toast.showShort(requireContext(), getString(R.string.input_email_address))
            } else {
                viewModel.forgotPassword(binding.etEmail.text.toString())
            }

        }
        binding.btnSignIn.setOnClickListener {
            // Sign-in is blocked only when both fields are empty. If either one has text, both
            // values are sent as they stand.
            if (binding.etPassword.text.isEmpty() && binding.etEmail.text.isEmpty()) {
                Toast.showShort(requireActivity(), getString(R.string.no_correct_password))
                return@setOnClickListener
            }

            viewModel.singIn(
                binding.etEmail.text.toString(),
                binding.etPassword.text.toString()
            )
        }
    }

    private fun initObserver() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.forgotPassword.observe(viewLifecycleOwner) {
            when (it.status) {
                // The flag is posted rather than set, so the progress view changes when the main
                // thread handles the post.
                Status.LOADING -> viewModel.loading.postValue(true)
                Status.SUCCESS -> {
                    viewModel.loading.postValue(false)
                    // A SUCCESS status only means the request completed. The body's success field
                    // must equal 1 for the password message, and any other value or null data
                    // shows the account-not-found message.
                    if (it.data?.success == 1) {
                        Toast.showShort(
                            requireContext(),
                            getString(R.string.password_send_to_email)
                        )
                    } else {
                        Toast.showShort(
                            requireContext(),
                            getString(R.string.account_not_found)
                        )
                    }
                }
                Status.ERROR -> {
                    Toast.showShort(requireActivity(), it.message.toString())
                    viewModel.loading.postValue(false)
                }
                else -> {}
            }
        }

        viewModel.signIn.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> viewModel.loading.postValue(true)
                Status.SUCCESS -> {
                    viewModel.loading.postValue(false)
                    // The same rule applies here: success must equal 1, otherwise the entered data
                    // is reported as incorrect. The returned data is handed to saveTokens after
                    // navigation is requested.
                    if (it.data?.success == 1) {
                        findNavController().navigate(R.id.homeFragment)
                        viewModel.saveTokens(it.data)
                    } else {
                        Toast.showShort(requireActivity(), getString(R.string.no_correct_data))
                    }
                }
                Status.ERROR -> {
                    Toast.showShort(requireActivity(), it.message.toString())
                    viewModel.loading.postValue(false)
                }
                else -> {}
            }
        }
    }


    override fun onDestroyView() {
        // Cleared before super so the binding no longer holds the destroyed view. Observers tied
        // to viewLifecycleOwner stop along with it.
        viewBinding = null
        super.onDestroyView()
    }

}

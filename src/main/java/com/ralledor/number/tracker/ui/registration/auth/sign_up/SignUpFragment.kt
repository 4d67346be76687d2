/*
 * Registers a new account from an email and password after local checks, then moves to the home
 * screen when the server accepts it. The agreement text is built by makeUnderlineClickable, and
 * its callback index chooses the terms screen or the privacy screen. A create-account click checks
 * the agreement box, then that the password and confirmation match and are not both empty, then a
 * minimum length of 8, before calling singUp. The signUp observer maps LOADING, SUCCESS and ERROR
 * to the loading flag, navigation with token saving, or a toast. Listeners are set before
 * observers.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_up

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.extensions.makeUnderlineClickable
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.core.utils.Toast
import com.ralledor.number.tracker.databinding.SignUpFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : Fragment() {
    /**
     * Nullable so it can be dropped in onDestroyView. The binding getter throws if it is read
     * outside the view's lifetime.
     */
    private var viewBinding: SignUpFragmentBinding? = null
    private val binding get() = viewBinding!!
    private val viewModel: SignUpViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = SignUpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.signUp.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> viewModel.loading.postValue(true)
                Status.SUCCESS -> {
                    viewModel.loading.postValue(false)
                    // Unlike sign-in, acceptance is read from the body's status field. Only 1
                    // counts, and null data is reported as incorrect.
                    if (it.data?.status == 1) {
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

    private fun initListener() {
        binding.tvAgree.text =
            makeUnderlineClickable(resources.getText(R.string.i_agree_to_the)) {
                // Index 0 opens terms and conditions, and any other index opens the privacy
                // policy, for example a second span passed as 1.
                if (it == 0) {
                    findNavController().navigate(R.id.termsConditionsFragment)
                } else {
                    findNavController().navigate(R.id.privacyPolicyFragment)
                }
            }
        // LinkMovementMethod lets the clickable spans receive taps. The transparent highlight
        // hides the tap background.
        binding.tvAgree.movementMethod  = LinkMovementMethod.getInstance()
        binding.tvAgree.highlightColor  = Color.TRANSPARENT
        binding.btnCreateAccount.setOnClickListener {
            if (binding.cbAgree.isChecked) {
                // The two texts are compared as strings, so "abc" against "abd" is rejected. Two
                // empty fields match but are rejected as well.
                if (binding.etPassword.text.toString() != binding.etConfirmPassword.text.toString() ||
                    (binding.etPassword.text.isEmpty() && binding.etConfirmPassword.text.isEmpty())) {
                    Toast.showShort(requireActivity(), getString(R.string.no_correct_password))
                    return@setOnClickListener
                }
                // This runs after the match check, so measuring one field is enough: "1234567"
                // with 7 characters is rejected and "12345678" with 8 passes.
                if (binding.etPassword.text.length >= 8) {
                    viewModel.singUp(
                        email = binding.etEmail.text.toString(),
                        password = binding.etPassword.text.toString(),
                    )
                } else {
                    Toast.showShort(
                        requireActivity(),
                        getString(R.string.password_validate)
                    )
                    return@setOnClickListener
                }
            } else {
                // Nothing is validated or sent until the agreement box is ticked.
                Toast.showShort(requireActivity(), getString(R.string.no_checked_agree))
                return@setOnClickListener
            }
        }

    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding views that have been destroyed.
        viewBinding = null
        super.onDestroyView()
    }
}

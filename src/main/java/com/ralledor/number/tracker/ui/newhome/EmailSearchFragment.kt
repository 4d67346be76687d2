/*
 * Lets the user type an email and search it once the entry passes the Android email pattern and
 * the user has either an active unlimited month or week period or a positive point credit;
 * otherwise it offers to buy credits. All access checks compare stored preference timestamps
 * against viewModel.timeMillis, which is refreshed in onViewCreated, onResume and onDestroyView
 * rather than at click time. The search LiveData from the shared HomeViewModel drives the loading
 * flag, and on success opens the result screen. A credit is charged by posting true to
 * updatePointCredit, whose observer in initViewModel decrements pointCredit and clears the flag.
 */
package com.ralledor.number.tracker.ui.newhome

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.databinding.FragmentEmailSearchBinding
import com.ralledor.number.tracker.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmailSearchFragment : Fragment() {
    private var viewBinding: FragmentEmailSearchBinding? = null
    private val viewModel by sharedViewModel<HomeViewModel>()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because viewBinding is null.
     */
    private val binding get() = viewBinding!!
    private val args: EmailSearchFragmentArgs by navArgs()


    /**
     * True when the text is empty or fails Patterns.EMAIL_ADDRESS, so callers negate it to mean
     * the email is valid.
     */
    private fun isNotValidEmail(editText: EditText): Boolean {
        return (TextUtils.isEmpty(editText.text) || !Patterns.EMAIL_ADDRESS.matcher(
            editText.text
        ).matches())
    }

    override fun onResume() {
        super.onResume()

        viewModel.timeMillis = System.currentTimeMillis()

    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        viewBinding = null
        viewModel.timeMillis = System.currentTimeMillis()

        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEmailSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "null" is the navigation default used when no email was passed
        if (!args.email.isNullOrEmpty() && args.email != "null") {
            binding.editText.setText(args.email)
        }

        viewModel.timeMillis = System.currentTimeMillis()

        initViewModel()

        binding.icSettings.setOnClickListener {
            findNavController().navigate(R.id.action_emailSearchFragment_to_settingsFragment)
        }

        binding.icSearch.setOnClickListener {
            hideKeyboard()
            // Emptiness is checked first so blank input shows the dedicated empty-email toast
            // instead of the generic format error.
            if (binding.editText.text.isNotEmpty()) {
                if (!isNotValidEmail(binding.editText)) {

                    // Branches run in order: a month period still in the future, then a week
                    // period, then a credit above zero. With month and week timestamps of 0 and
                    // timeMillis at the current time, only pointCredit decides, and at 0 the
                    // purchase dialog appears.
                    when {
                        viewModel.preferences.unlimitedMillisMonth > viewModel.timeMillis -> {
                            sendNumberToServer()
                        }
                        viewModel.preferences.unlimitedMillisWeek > viewModel.timeMillis -> {
                            sendNumberToServer()
                        }
                        viewModel.preferences.pointCredit > 0 -> {
                            sendNumberToServer()
                        }
                        else -> createAlertDialog()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Invalid format",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else
                Toast.makeText(
                    requireContext(),
                    R.string.toast_email_is_empty,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token hides the soft keyboard whichever view currently holds focus.
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0);
    }

    /**
     * Cancelable dialog whose positive button opens the credits screen and whose negative button
     * only closes it.
     */
    private fun createAlertDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setMessage(getString(R.string.alert_need_buy))
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.alert_buy_now)
            ) { dialog, _ ->
                findNavController().navigate(R.id.action_emailSearchFragment_to_creditsFragment)
                dialog.cancel()
            }
            .setNegativeButton(getString(R.string.alert_cancel)) { dialog, _ -> dialog.cancel() }
            .create().show()
    }

    /**
     * Sends the typed email text, read at click time, to the view model's email search.
     */
    private fun sendNumberToServer() {
        // Each call observes the returned LiveData for the view's lifetime and maps its status
        // onto the loading flag, an error toast or navigation.
        viewModel.sendEmailSearch(
            binding.editText.text.toString()
        )
            .observe(viewLifecycleOwner) { search ->
                when (search.status) {
                    Status.ERROR -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_records_found_search), Toast.LENGTH_SHORT
                        ).show()
                        // Loading is cleared on error so the progress indicator does not stay
                        // visible.
                        viewModel.loading.postValue(false)
                    }
                    Status.LOADING -> {
                        viewModel.loading.postValue(true)
                    }
                    else -> {
                        // Every status other than ERROR and LOADING is handled as success.
                        viewModel.loading.postValue(false)
                        // A credit is charged only when both periods have ended. For example,
                        // month 1000, week 500 and timeMillis 2000 charge one credit, while a week
                        // value of 3000 charges nothing.
                        if (viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis &&
                            viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis
                        ) {
                            // Only the flag is posted; the observer set up in initViewModel
                            // performs the decrement on the main thread.
                            viewModel.updatePointCredit.postValue(true)
                        }
                        findNavController().navigate(
                            EmailSearchFragmentDirections.actionEmailSearchFragmentToEmailResultFragment(
                                search.data
                            )
                        )
                    }
                }
            }
    }

    private fun initViewModel() {
        // Shows the progress view while loading is true and removes it from layout otherwise.
        viewModel.loading.observe(viewLifecycleOwner) { load ->
            binding.progress.visibility = if (load) View.VISIBLE else View.GONE
        }
        viewModel.updatePointCredit.observe(viewLifecycleOwner) { update ->
            if (update)
                viewModel.preferences.pointCredit = viewModel.preferences.pointCredit - 1
            // Resetting to false stops a newly attached observer from receiving the last true
            // value again and deducting a second credit.
            if (update) viewModel.updatePointCredit.value = false
        }
    }

}

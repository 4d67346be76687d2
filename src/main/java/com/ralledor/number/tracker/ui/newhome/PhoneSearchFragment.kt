/*
 * Runs the phone search screen. It checks the typed number, decides whether the user may search,
 * sends the query through the activity-scoped HomeViewModel and opens the result screen with the
 * returned data. A search is allowed while either unlimited plan's expiry millis is later than
 * viewModel.timeMillis, or else while pointCredit is above zero. Otherwise a dialog offers to buy
 * credits. Spending a credit goes through the shared updatePointCredit LiveData: a successful
 * result posts true, and the observer set up in initViewModel does the subtraction.
 */
package com.ralledor.number.tracker.ui.newhome

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.databinding.FragmentPhoneSearchBinding
import com.ralledor.number.tracker.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PhoneSearchFragment : Fragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * span throws a NullPointerException.
     */
    private var viewBinding: FragmentPhoneSearchBinding? = null
    private val binding: FragmentPhoneSearchBinding
        get() = viewBinding!!
    /**
     * Koin's sharedViewModel scopes this to the host activity, so loading, updatePointCredit and
     * timeMillis are shared with other fragments of that activity.
     */
    private val viewModel: HomeViewModel by sharedViewModel()

    override fun onResume() {
        super.onResume()
        // Stamps the current time, so the plan checks compare expiries against when the screen
        // last came to the front rather than against the moment of the click.
        viewModel.timeMillis = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        viewBinding = null
        viewModel.timeMillis = System.currentTimeMillis()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPhoneSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.timeMillis = System.currentTimeMillis()
        initViewModel()
        binding.icSettings.setOnClickListener {
            findNavController().navigate(R.id.action_phoneSearchFragment_to_settingsFragment)
        }
        binding.icSearch.setOnClickListener {
            hideKeyboard()
            if (binding.editText.text.isNotEmpty()) {
                // Checks run in the order month plan, week plan, then credits, and the first that
                // passes searches. For example, if the month expiry is already past but the week
                // expiry is after timeMillis, the search runs and no credit is spent.
                if (viewModel.preferences.unlimitedMillisMonth > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.unlimitedMillisWeek > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.pointCredit > 0) {
                    sendNumberToServer()
                } else {
                    // Reached only when both plans have expired and pointCredit is zero or less.
                    createAlertDialog()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_number_is_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            requireActivity().window.decorView.windowToken,
            0
        )
    }

    private fun createAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.alert_need_buy))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.alert_buy_now)) { dialog, _ ->
                findNavController().navigate(R.id.action_phoneSearchFragment_to_creditsFragment)
                dialog.cancel()
            }
            .setNegativeButton(getString(R.string.alert_cancel)) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    private fun sendNumberToServer() {
        val number = binding.editText.text.toString()
        // Length is checked on the raw text before the +1 prefix is added. For example, 5551234567
        // (10 characters) passes, while 1234567 (7) is rejected with a toast and nothing is sent.
        if (number.length < 8 || number.length > 16) {
            Toast.makeText(requireContext(), "Invalid Phone Number", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.sendNumberSearch("+1$number", "0", "", "", "", "")
            .observe(viewLifecycleOwner) {
                // ERROR shows a no-records toast and LOADING shows the progress bar. Any other
                // status is treated as success and carries it.data to the result screen.
                when (it.status) {
                    Status.ERROR -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_records_found_search),
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.loading.postValue(false)
                    }
                    Status.LOADING -> {
                        viewModel.loading.postValue(true)
                    }
                    else -> {
                        viewModel.loading.postValue(false)
                        // Only users without an active unlimited plan spend a credit
                        if (viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis &&
                            viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis
                        ) {
                            // Posts instead of decrementing here, so the subtraction happens in
                            // the observer in initViewModel, on the main thread.
                            viewModel.updatePointCredit.postValue(true)
                        }
                        val action =
                            PhoneSearchFragmentDirections.actionPhoneSearchFragmentToResultFragment(
                                it.data
                            )
                        findNavController().navigate(action)
                    }
                }
            }
    }

    private fun initViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each true value removes one credit, for example 3 becomes 2. Setting false at once
        // delivers false to every observer, which changes nothing, so neither another page nor a
        // later re-observation subtracts again.
        viewModel.updatePointCredit.observe(viewLifecycleOwner) {
            if (it)
                viewModel.preferences.pointCredit = viewModel.preferences.pointCredit - 1
            if (it) viewModel.updatePointCredit.value = false
        }
    }
}

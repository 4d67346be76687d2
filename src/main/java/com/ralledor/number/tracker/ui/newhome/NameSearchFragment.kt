/*
 * Runs a people search by first name, last name, state and city. It reports the result to the
 * result screen, and it charges one credit when no unlimited period covers the search. The
 * HomeViewModel is stored on the activity, so other screens that get it the same way share its
 * timeMillis, loading, updatePointCredit and preferences. timeMillis is reset on view creation,
 * resume and view destruction, and the expiry values in preferences are compared against it. A
 * successful search posts true to updatePointCredit, and the observer set up in initViewModel then
 * lowers pointCredit by one.
 */
package com.ralledor.number.tracker.ui.newhome

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.databinding.FragmentEmailSearchBinding
import com.ralledor.number.tracker.databinding.FragmentNameSearchBinding
import com.ralledor.number.tracker.ui.home.HomeViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NameSearchFragment : Fragment() {


    private var _binding: FragmentNameSearchBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private var viewBinding: FragmentEmailSearchBinding? = null


    /**
     * Passing the activity as store owner makes every caller that asks this way share one
     * instance; LazyThreadSafetyMode.NONE skips locking, so the first read must come from a single
     * thread.
     */
    private val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HomeViewModel>(
            ownerProducer = {
                ViewModelOwner.from(requireActivity(), requireActivity()).storeOwner
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNameSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.states_array)
        )

        binding.statesEdt.setAdapter(adapter)
        // Hiding the keyboard first lets the dropdown of state entries open over the form instead
        // of under the keyboard.
        binding.statesEdt.setOnClickListener {
            hideKeyboard()
            binding.statesEdt.showDropDown()
        }

        binding.icSettings.setOnClickListener {
            findNavController().navigate(R.id.action_nameSearchFragment_to_settingsFragment)
        }

        // Set before any search so the entitlement checks below compare expiries with a current
        // time rather than an old one.
        viewModel.timeMillis = System.currentTimeMillis()

        initViewModel()

        binding.icSearch.setOnClickListener {
            hideKeyboard()

            if (binding.edtName.text.isNotEmpty()
                && binding.edtLast.text.isNotEmpty()
                && binding.statesEdt.text.isNotEmpty()
                && binding.edtCity.text.isNotEmpty()
            ) {
                // Checked in order: monthly period, weekly period, credits. For example, a weekly
                // expiry later than timeMillis lets the search run even with pointCredit at 0.
                if (viewModel.preferences.unlimitedMillisMonth > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.unlimitedMillisWeek > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.pointCredit > 0) {
                    sendNumberToServer()
                } else {
                    // No period is active and no credit is left, so a dialog offers to buy instead
                    // of searching.
                    createAlertDialog()
                }
            } else {
                // An empty field among the four stops the request; only a toast is shown.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_data_is_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.timeMillis = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        viewBinding = null
        _binding = null
        viewModel.timeMillis = System.currentTimeMillis()
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            requireActivity().window.decorView.windowToken,
            0
        )
    }

    private fun createAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // Buy now navigates to the credits screen before closing the dialog; Cancel and back-press
        // only close it.
        builder.setMessage(requireContext().getString(R.string.alert_need_buy))
            .setCancelable(true)
            .setPositiveButton(requireContext().getString(R.string.alert_buy_now)) { dialog: DialogInterface, _: Int ->
                findNavController().navigate(R.id.action_nameSearchFragment_to_creditsFragment)
                dialog.cancel()
            }
            .setNegativeButton(requireContext().getString(R.string.alert_cancel)) { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }

        builder.create().show()
    }

    private fun sendNumberToServer() {
        // The state code is the text between the parentheses of the selected entry; a state
        // typed by hand, without them, is sent as typed.
        val idxStart = binding.statesEdt.text.indexOf("(")
        // For the entry "Texas (TX)", idxStart is 6 and idxEnd is 9, so subSequence(7, 9) sends
        // "TX"; a missing ")" gives -1, which is below idxStart, so the full text is sent.
        val idxEnd = binding.statesEdt.text.indexOf(")")

        // The name search sends an empty phoneNumber with searchType "1". The returned live data
        // is observed for the view's lifetime, so each emitted status is handled below.
        viewModel.sendNumberSearch(
            phoneNumber = "",
            searchType = "1",
            first_name = binding.edtName.text.toString(),
            last_name = binding.edtLast.text.toString(),
            state = if (idxStart < 0 || idxEnd < idxStart) binding.statesEdt.text.toString()
                else binding.statesEdt.text.subSequence(idxStart + 1, idxEnd).toString(),
            city = binding.edtCity.text.toString()
        )
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    // An error is reported as no records found, and the progress indicator is
                    // cleared.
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

                        // A credit is charged only when both expiries lie before timeMillis. If
                        // either period is still running, the search is free.
                        if (viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis && viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis) {
                            viewModel.updatePointCredit.postValue(true)
                        }

                        // it.data goes through as is, even when null, since the action takes a
                        // nullable ContactSearch.
                        val action =
                            NameSearchFragmentDirections.actionNameSearchFragmentToResultFragment(
                                it.data
                            )
                        findNavController().navigate(action)
                    }
                }
            }
    }

    private fun initViewModel() {
        // Drives the progress indicator from the loading flag that the search observer posts.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
        }

        // Each true value takes one credit from preferences. The flag is then set back to false at
        // once so that a true is not charged again by another page or a new view observing.
        viewModel.updatePointCredit.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.preferences.pointCredit = viewModel.preferences.pointCredit - 1
            }

            if (it) viewModel.updatePointCredit.value = false
        }
    }
}

/*
 * Runs a phone-number lookup screen with a country picker, a query box and a fixed, expanded
 * bottom sheet that lists earlier searches. onViewCreated sets things up in a set order: the
 * bottom-sheet binding comes first because the recycler, observers and history loading all use it.
 * A search is allowed while the month or week unlimited timestamp is later than
 * viewModel.timeMillis, or while pointCredit is above zero; otherwise a dialog offers the credits
 * screen. Country code "1" goes through sendNumberSearch and other codes through sendIntNumber.
 * Both paths drive the shared loading flag, flag a credit charge on success and open the result
 * screen.
 */
package com.ralledor.number.tracker.ui.search

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.databinding.BottomSheetSearchBinding
import com.ralledor.number.tracker.databinding.SearchFragmentBinding
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.ui.home.HomeFragmentDirections
import com.ralledor.number.tracker.ui.home.HomeViewModel
import com.ralledor.number.tracker.ui.person_detail.PersonDetailsFragment
import com.ralledor.number.tracker.ui.search.adapter.ContactNumberAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment: Fragment() {

    private var _binding: SearchFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in initBottomSheet, which must run before any other setup step touches it.
     */
    private lateinit var bottomBinding: BottomSheetSearchBinding
    private lateinit var bottomSheet: BottomSheetBehavior<ConstraintLayout>

    /**
     * Comes from the activity-scoped Koin view model, so timeMillis, defaultCountryNameCode,
     * loading and updatePointCredit outlive this view and are shared with other screens.
     */
    private val viewModel: HomeViewModel by sharedViewModel()
    /**
     * The adapter holds this same list, so the list is changed in place and the adapter is then
     * notified rather than replaced.
     */
    private val list = arrayListOf<ContactSearch>()
    private val adapter = ContactNumberAdapter(list, ::onClick)
    /**
     * Has the form "+ 44"; the space is stripped before the number is sent.
     */
    private var textCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This timestamp is the "now" that the search checks compare against the unlimited
        // periods; it is refreshed again in onResume and onDestroyView.
        viewModel.timeMillis = System.currentTimeMillis()
        initBottomSheet()
        createRecycler()
        initCodeCcp()
        initListeners()
        initViewModel()
        getNumbersContacts()

        // Here the list still holds whatever this fragment kept from an earlier view, if anything;
        // the history observer corrects visibility once it delivers.
        if (list.size > 0) {
            bottomBinding.recyclerView.visibility = View.VISIBLE
            bottomBinding.icClose.visibility = View.VISIBLE
        } else {
            bottomBinding.recyclerView.visibility = View.GONE
            bottomBinding.icClose.visibility = View.GONE
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            loading.observe(viewLifecycleOwner) {
                bottomBinding.progress.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // A successful search costs one credit when no unlimited period is running
            updatePointCredit.observe(viewLifecycleOwner) {
                // Resetting to false stops a later observer from charging again when LiveData
                // re-delivers the last value, for example after the view is recreated.
                if (it) viewModel.preferences.pointCredit = viewModel.preferences.pointCredit - 1
                if (it) updatePointCredit.value = false
            }
        }
    }

    private fun getNumbersContacts() {
        // Called again after a failed search and after clearing history, so the list is rebuilt
        // from scratch each time.
        viewModel.getNumberSearchContacts().observe(viewLifecycleOwner){
            list.clear()
            if (!it.isNullOrEmpty()){
                list.addAll(it)
                // Reverses the order the view model returned, so [A, B, C] is shown as [C, B, A].
                list.reverse()
            }
            adapter.notifyDataSetChanged()

            if (list.size > 0) {
                bottomBinding.recyclerView.visibility = View.VISIBLE
                bottomBinding.icClose.visibility = View.VISIBLE
            }else{
                bottomBinding.recyclerView.visibility = View.GONE
                bottomBinding.icClose.visibility = View.GONE
            }
            hideKeyboard()
            bottomBinding.progress.visibility = View.GONE
            // Empties the query box after every history refresh, including the refresh that
            // follows a failed search.
            binding.searchView.setQuery("", true)
        }
    }

    private fun initListeners() {
        binding.ccp.setOnCountryChangeListener {
            // Choosing a country with code 44 sets the label to "+ 44", which becomes the prefix
            // in sendNumberToServer.
            textCode = "+ ${binding.ccp.selectedCountryCode}"
            binding.tvCode.text = textCode
            binding.searchView.setQuery("", true)
            // Stored so initCodeCcp can restore this country when the view is rebuilt.
            viewModel.defaultCountryNameCode = binding.ccp.selectedCountryNameCode
        }

        binding.settings.setOnClickListener {
            // Signals the settings request through the shared view model rather than navigating
            // from here.
            viewModel.openFragmentSettings.postValue(true)
        }

        binding.icSearch.setOnClickListener {
            binding.searchView.clearFocus()
            hideKeyboard()
            val query = binding.searchView.query
            if (query.isNotEmpty()){
                // Checked in order month, week, credits. An active week period lets the search run
                // even with zero credits, and only when all three fail is the purchase dialog
                // shown.
                if (viewModel.preferences.unlimitedMillisMonth > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.unlimitedMillisWeek > viewModel.timeMillis) {
                    sendNumberToServer()
                } else if (viewModel.preferences.pointCredit > 0){
                    sendNumberToServer()
                } else {
                    createAlertDialog()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.toast_number_is_empty), Toast.LENGTH_SHORT).show()
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                // Reads the text from the view, the same way the search icon handler does.
                val query = binding.searchView.query
                if (query.isNotEmpty()){
                    if (viewModel.preferences.unlimitedMillisMonth > viewModel.timeMillis) {
                        sendNumberToServer()
                    } else if (viewModel.preferences.unlimitedMillisWeek > viewModel.timeMillis) {
                        sendNumberToServer()
                    } else if (viewModel.preferences.pointCredit > 0){
                        sendNumberToServer()
                    } else {
                        createAlertDialog()
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.toast_number_is_empty), Toast.LENGTH_SHORT).show()
                }
                // Returning true marks the submit as handled, so SearchView does not start its
                // default search action.
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
        // Clearing history asks for confirmation first; on yes, the stored entries are deleted and
        // the list is reloaded so it empties and hides.
        bottomBinding.icClose.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.alert_clear_history))
                .setPositiveButton(getString(R.string.alert_yes)) { alert, _ ->
                    viewModel.deleteEverything()
                    getNumbersContacts()
                    alert.cancel()
                }.setNegativeButton(getString(R.string.alert_cancel)){ alert, _ ->
                    alert.cancel()
                }.create()
                .show()
        }
    }

    private fun createAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.alert_need_buy))
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.alert_buy_now)
            ) { alert, _ ->
                findNavController().navigate(R.id.creditsFragment)
                alert.cancel()
            }.setNegativeButton(getString(R.string.alert_cancel)) { alert, _ ->
                alert.cancel()
            }
            .create()
            .show()
    }

    private fun sendNumberToServer() {
        // Hides the history while the request is running; the error path restores it through
        // getNumbersContacts.
        bottomBinding.recyclerView.visibility = View.GONE
        // A label of "+ 1" and a query of "123456" give "+ 1123456"; removing spaces below sends
        // "+1123456".
        val query = "${binding.tvCode.text}${binding.searchView.query}"
        // Numbers with code "1" use sendNumberSearch, which is given "0" and four empty strings as
        // its other arguments; all other codes use sendIntNumber.
        if (binding.ccp.selectedCountryCode == "1"){
            viewModel.sendNumberSearch(query.replace(" ", ""),
                "0", "", "", "", "")
                .observe(viewLifecycleOwner){
                    when (it.status) {
                        // On failure, the spinner is hidden, a toast says nothing was found, and
                        // the history is reloaded, which also clears the query.
                        Status.ERROR -> {
                            viewModel.loading.postValue(false)
                            Toast.makeText(requireContext(), getString(R.string.no_records_found_search),
                                Toast.LENGTH_SHORT).show()
                            getNumbersContacts()
                        }
                        // LOADING only turns the spinner on; the initViewModel observer maps the
                        // flag to the progress view.
                        Status.LOADING -> viewModel.loading.postValue(true)
                        else -> {
                            viewModel.loading.postValue(false)
                            // Only users without an active unlimited period spend a credit; it is
                            // charged through the updatePointCredit observer set in initViewModel.
                            if (viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis &&
                                viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis
                            ) {
                                viewModel.updatePointCredit.postValue(true)
                            }
                            // Assumes a successful result carries a ContactSearch in data and
                            // passes it to the result screen.
                            val direction = HomeFragmentDirections.actionHomeFragmentToResultFragment(it.data as ContactSearch)
                            findNavController().navigate(direction)
                        }
                    }
                }
        } else {
            // Mirrors the code "1" branch with the same status handling and the same credit rule.
            viewModel.sendIntNumber(query.replace(" ", ""))
                .observe(viewLifecycleOwner){
                    when (it.status) {
                        Status.ERROR -> {
                            viewModel.loading.postValue(false)
                            Toast.makeText(requireContext(), getString(R.string.no_records_found_search),
                                Toast.LENGTH_SHORT).show()
                            getNumbersContacts()
                        }
                        Status.LOADING -> viewModel.loading.postValue(true)
                        else -> {
                            viewModel.loading.postValue(false)
                            if (viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis &&
                                viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis
                            ) {
                                viewModel.updatePointCredit.postValue(true)
                            }
                            val direction = HomeFragmentDirections.actionHomeFragmentToResultFragment(it.data as ContactSearch)
                            findNavController().navigate(direction)
                        }
                    }
                }
        }

    }

    private fun initCodeCcp() {
        // On first use the view model has no country yet, so it takes the picker's own default.
        // Later views reapply the stored country and reset the picker to it.
        if (viewModel.defaultCountryNameCode == null){
            viewModel.defaultCountryNameCode = binding.ccp.defaultCountryNameCode
        } else {
            binding.ccp.setDefaultCountryUsingNameCode(viewModel.defaultCountryNameCode)
            binding.ccp.resetToDefaultCountry()
        }
        // Taken after any reset, so the label matches the restored country and not the picker's
        // initial default.
        textCode = "+ ${binding.ccp.defaultCountryCode}"
        binding.tvCode.text = textCode
    }

    private fun createRecycler() {
        bottomBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SearchFragment.adapter
        }
    }

    private fun initBottomSheet() {
        bottomBinding = binding.includeBottom
        bottomSheet = BottomSheetBehavior.from(bottomBinding.bottomSheet)
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // Kept expanded and not draggable, so the history panel stays in place on screen.
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.isDraggable = false
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }

    private fun onClick(item: ContactSearch){
        // Opening a history entry goes straight to the result screen, with no credit check and no
        // charge.
        val direction = HomeFragmentDirections.actionHomeFragmentToResultFragment(item)
        findNavController().navigate(direction)
    }

    override fun onResume() {
        super.onResume()
        viewModel.timeMillis = System.currentTimeMillis()
        // The flag is nullable and shared with PersonDetailsFragment; only an explicit true, with
        // the picker default set to "US", asks for an in-app review.
        if (PersonDetailsFragment.isReturnPersonDetails == true){
            if (binding.ccp.defaultCountryNameCode == "US"){
                googleInAppReview()
            }
        }
        // Cleared so the review request is not repeated on the next resume.
        PersonDetailsFragment.isReturnPersonDetails = null
    }

    private fun googleInAppReview(){
        val manager = ReviewManagerFactory.create(requireContext())
        // The review flow has to be requested first, and the returned ReviewInfo is then used to
        // launch it; its outcome is not read.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful){
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {

                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view is not kept alive; binding must not be used
        // after this point.
        _binding = null
        viewModel.timeMillis = System.currentTimeMillis()
        super.onDestroyView()
    }
}

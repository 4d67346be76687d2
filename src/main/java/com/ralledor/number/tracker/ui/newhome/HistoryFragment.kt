/*
 * Shows the search history in three lists of email, name and phone searches, read from the shared
 * HomeViewModel. getLists observes the view model's email and number search data. On each update
 * it rebuilds the adapters' backing lists from the first result of each search and tags every
 * result with its parent search Id. A tap looks that Id up in emailResult or nameResult and
 * navigates with the whole search. The clear button asks for confirmation, deletes everything
 * through the view model and reloads the lists.
 */
package com.ralledor.number.tracker.ui.newhome

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.databinding.FragmentHistoryBinding
import com.ralledor.number.tracker.models.ContactResult
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.EmailResult
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HistoryFragment : Fragment() {

    private var viewBinding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = viewBinding!!

    /**
     * Holds one displayed result per email search, while emailResult keeps the full searches so a
     * tapped row can be mapped back through its dataID.
     */
    private val emailList = mutableListOf<EmailResult>()
    private val nameResult = mutableListOf<ContactSearch>()
    private val emailResult = mutableListOf<EmailSearch>()
    private val emailAdapter = EmailAdapter(emailList, ::onClickEmail)

    private val nameList = mutableListOf<ContactResult>()
    /**
     * The name and phone adapters both use onClick, which searches nameResult; nameResult holds
     * every number search of either kind, so phone rows resolve too.
     */
    private val nameAdapter = NameAdapter(nameList, ::onClick)

    private val phoneList = mutableListOf<ContactResult>()
    private val phoneAdapter = NameAdapter(phoneList, ::onClick)

    private val viewModel: HomeViewModel by sharedViewModel()

    /**
     * Matches the tapped result's dataID against each stored search Id and navigates to the email
     * result screen with the matching search.
     */
    private fun onClickEmail(it: EmailResult) {
        for (item in emailResult) {
            if (item.Id == it.dataID) {
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToEmailResultFragment(item)
                )
            }
        }
    }

    private fun onClick(it: ContactResult) {
        for (item in nameResult) {
            // Stops at the first matching search, so only one navigation happens per tap.
            if (item.Id == it.dataID) {
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToResultFragment(item)
                )
                break
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clear.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.alert_clear_history))
                .setPositiveButton(getString(R.string.alert_yes)) { dialog, _ ->
                    viewModel.deleteEverything()
                    // Reloads the lists after deletion, so the screen reflects the emptied
                    // history.
                    getLists()
                    dialog.cancel()
                }
                .setNegativeButton(getString(R.string.alert_cancel)) { dialog, _ ->
                    dialog.cancel()
                }.create().show()
        }
        binding.icSettings.setOnClickListener {
            findNavController().navigate(R.id.action_historyFragment_to_settingsFragment)
        }
        binding.rcvEmail.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = emailAdapter
        }
        binding.rcvName.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = nameAdapter
        }
        binding.rcvPhone.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = phoneAdapter
        }
        getLists()
    }

    private fun getLists() {
        viewModel.getEmailSearchContacts().observe(this@HistoryFragment.viewLifecycleOwner) { emailList ->
            this.emailList.clear()
            // The displayed list is cleared first, but emailResult is replaced only when new data
            // is non-empty.
            if (!emailList.isNullOrEmpty()) {
                emailResult.clear()
                emailList.forEach {
                    it.results?.forEach { result ->
                        result.dataID = it.Id
                    }
                    // Only the first result of each search is shown, so every search must have a
                    // non-null results list with at least one entry, or this throws.
                    val item = it.results?.get(0)
                    this@HistoryFragment.emailList.add(item!!)
                }
                emailResult.addAll(emailList)
                // Flips the order received from the view model, so its last search is listed
                // first.
                this@HistoryFragment.emailList.reverse()
            }
            emailAdapter.notifyDataSetChanged()
            // The divider is hidden when there are no rows; the clear button is only ever made
            // visible here, never hidden.
            if (emailAdapter.itemCount == 0) binding.line3.visibility = View.GONE else {
                binding.clear.visibility = View.VISIBLE
                binding.line3.visibility = View.VISIBLE
            }

        }
        viewModel.getNumberSearchContacts().observe(this@HistoryFragment.viewLifecycleOwner){ nameList ->
            nameList.let {
                this@HistoryFragment.nameList.clear()
                this@HistoryFragment.phoneList.clear()
                // On null or empty data both display lists stay empty and return@let skips the
                // clear, so nameResult keeps its previous searches.
                if (it.isNullOrEmpty()) return@let
                nameResult.clear()
                nameResult.addAll(it)
                it.forEach { contactItem ->
                    if (contactItem.results.isNullOrEmpty()) return@forEach
                    contactItem.results?.forEach { contactResult ->
                        if (contactResult == null) return@forEach
                        contactResult.dataID = contactItem.Id
                    }
                    // A search_kind of "0" sends the first result to the phone list; any other
                    // value, including null, sends it to the name list.
                    if (contactItem.search_kind == "0") contactItem.results!![0]?.let { result -> this@HistoryFragment.phoneList.add(result) }
                    else contactItem.results!![0]?.let { result -> this@HistoryFragment.nameList.add(result) }
                }
                this@HistoryFragment.nameList.reverse()
                this@HistoryFragment.phoneList.reverse()
            }
            nameAdapter.notifyDataSetChanged()
            phoneAdapter.notifyDataSetChanged()

            if (nameAdapter.itemCount == 0) binding.line1.visibility = View.GONE else {
                binding.clear.visibility = View.VISIBLE
                binding.line1.visibility = View.VISIBLE
            }

            if (phoneAdapter.itemCount == 0) binding.line2.visibility = View.GONE else {
                binding.clear.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE
            }

        }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        viewBinding = null
        super.onDestroyView()
    }

}

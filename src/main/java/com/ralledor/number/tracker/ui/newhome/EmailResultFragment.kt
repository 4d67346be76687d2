/*
 * Shows the email search results passed in as a navigation argument and opens the extended details
 * screen for a tapped result, after converting it into a contact detail. The results from the
 * argument are copied into one list that the adapter shares. Taps come back from the adapter
 * through onClick, which builds the detail and navigates. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.number.tracker.databinding.FragmentEmailResultBinding
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.EmailResult
import com.ralledor.number.tracker.models.LocalContactDetail
import com.ralledor.number.tracker.models.OtherNumbers

class EmailResultFragment : Fragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView, because viewBinding is null
     * outside that window.
     */
    private val binding get() = viewBinding!!

    private var viewBinding: FragmentEmailResultBinding? = null
    private val args: EmailResultFragmentArgs by navArgs()

    /**
     * The adapter is built with this same list instance, so new data reaches it by clearing and
     * refilling this list and then notifying the adapter. Assigning a new list would leave the
     * adapter showing the old one.
     */
    private val list = mutableListOf<EmailResult>()

    private val adapter = EmailAdapter(list, ::onClick)
    /**
     * The first and last names are joined with a space. The address parts become one string shaped
     * like "A, B, C (D)". A null email becomes a single empty entry, and a null category becomes
     * an empty string.
     */
    private fun onClick(item: EmailResult) {
        findNavController().navigate(
            EmailResultFragmentDirections.actionEmailResultFragmentToExtendedDetailsFragment(
                LocalContactDetail(
                    full_name = String.format("${item.firstName} ${item.lastName}"),
                    dob = item.dob,
                    employer = item.employer,
                    occupation = item.occupation,
                    dataTypeName = item.dataTypeName,
                    dataCategoryName = item.dataCategoryName ?: "",
                    addresses = arrayListOf(
                        AddressModelItem(
                            fulladdress = String.format("${item.address}, ${item.city}, ${item.state} (${item.zip})")
                        )
                    ),
                    emails = arrayListOf(item.email ?: ""),
                    numbers = arrayListOf(
                        OtherNumbers(
                            phoneNumber = item.phone

                        )
                    ),
                    relative = arrayListOf(""),
                    alises = null,
                    searchType = "2"
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment returns the root itself and the
        // framework attaches it.
        this.viewBinding = FragmentEmailResultBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping textView2 acts as a back control and pops this screen.
        binding.textView2.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.rcvResult.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EmailResultFragment.adapter

        }
        // Runs after the adapter is attached, so the notify call in it updates the visible list.
        getNumbersContacts()
    }

    private fun getNumbersContacts() {
        // The list is replaced only when the results are non-empty. A null search, null results or
        // an empty list leave it unchanged. Clearing first means that recreating the view refills
        // the list without duplicating entries.
        if (args.search?.results?.isNotEmpty() == true) {
            this.list.clear()
            this.list.addAll(args.search?.results!!)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed view hierarchy while it
        // stays alive.
        viewBinding = null
        super.onDestroyView()
    }
}

/*
 * Shows one of three lists passed in through navigation arguments (addresses, emails or other
 * numbers) in a single RecyclerView, titled from the arguments. onViewCreated checks addresses
 * first, then email, then numbers, and uses the first non-empty one, so at most one list is shown.
 * An address tap opens a map search, an email tap navigates to the email search screen, and a
 * number tap opens the system contact-insert screen prefilled with the listing name and number.
 */
package com.ralledor.number.tracker.ui.newhome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.number.tracker.databinding.FragmentAddressesBinding
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.OtherNumbers

class AddressesFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddressesBinding? = null
    private val args: AddressesFragmentArgs by navArgs()
    private val addressList = mutableListOf<AddressModelItem>()
    private val emailList = mutableListOf<String>()
    private val numberList = mutableListOf<OtherNumbers>()

    /**
     * Each adapter wraps its backing list directly, so onViewCreated refills that list and calls
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private val addressAdapter = AddressesAdapter(addressList, ::onClickAddress)

    private val emailAdapter = EmailsAdapter(emailList, ::onEmailClick)
    private val numbersAdapter = NumbersAdapter(numberList, ::onNumberClick)


    private fun onClickAddress(addressModelItem: AddressModelItem) {
        // The address is URL-encoded so that spaces and commas survive in the query; for example,
        // "1 Main St" becomes q=1%20Main%20St.
        val uri = "http://maps.google.co.in/maps?q=" + Uri.encode(addressModelItem.fulladdress)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    private fun onEmailClick(email: String) {
        val action = AddressesFragmentDirections.actionAddressesFragmentToEmailSearchFragment(email)
        findNavController().navigate(action)
    }

    private fun onNumberClick(otherNumbers: OtherNumbers) {
        addContact(otherNumbers)
    }

    private fun addContact(otherNumbers: OtherNumbers) {
        val intent = Intent(Intent.ACTION_INSERT)

        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, otherNumbers.listingName)
        // The number is passed with "+1" prepended, so a stored value of 5551234567 is offered as
        // +15551234567.
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, "+1" + otherNumbers.phoneNumber)
        startActivityForResult(intent, 1)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddressesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvBack.setOnClickListener { findNavController().navigateUp() }
        binding.tvTitle.text = args.title

        // Addresses take priority, and returning here keeps the email and number branches from
        // replacing this adapter.
        if (args.addresses != null && args.addresses!!.isNotEmpty()) {
            binding.rcvAddresses.layoutManager = LinearLayoutManager(binding.rcvAddresses.context)
            binding.rcvAddresses.adapter = addressAdapter
            addressList.clear()
            addressList.addAll(args.addresses ?: emptyArray())
            addressAdapter.notifyDataSetChanged()
            return
        }

        if (!args.email.isNullOrEmpty()) {
            binding.rcvAddresses.layoutManager = LinearLayoutManager(binding.rcvAddresses.context)
            binding.rcvAddresses.adapter = emailAdapter
            emailList.clear()
            emailList.addAll(args.email ?: emptyArray())
            emailAdapter.notifyDataSetChanged()
            return
        }

        if (!args.numbers.isNullOrEmpty()) {
            binding.rcvAddresses.layoutManager = LinearLayoutManager(binding.rcvAddresses.context)
            binding.rcvAddresses.adapter = numbersAdapter
            numberList.clear()
            numberList.addAll(args.numbers ?: emptyArray())
            numbersAdapter.notifyDataSetChanged()


        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }
}

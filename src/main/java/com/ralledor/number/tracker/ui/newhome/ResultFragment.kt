/*
 * Lists the outcome of a phone search, passed in as the search navigation argument. When its
 * search_kind is int, the ContactSearch itself becomes the only row, shown by IntResultAdapter.
 * Otherwise its non-null results are shown by NameAdapter. Tapping a row copies the item into a
 * detail model and navigates to the matching details screen.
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
import com.ralledor.number.tracker.databinding.FragmentResultBinding
import com.ralledor.number.tracker.models.ContactResult
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.IntNumberModel
import com.ralledor.number.tracker.models.LocalContactDetail

class ResultFragment : Fragment() {
    private var viewBinding: FragmentResultBinding? = null
    private val binding: FragmentResultBinding
        get() = viewBinding!!

    /**
     * The same list objects are handed to the adapters below, so they are refilled in place with
     * clear and add and never reassigned.
     */
    private var list = mutableListOf<ContactResult>()
    private var contactSearchList = mutableListOf<ContactSearch>()
    private val args: ResultFragmentArgs by navArgs()

    private val adapter: NameAdapter = NameAdapter(list, ::onClick)
    private val intResultAdapter: IntResultAdapter = IntResultAdapter(contactSearchList, ::onIntClick)

    private fun onClick(it: ContactResult) {
        // A null dataCategoryName becomes an empty string; the other fields are copied as they
        // are.
        val contactDetail = LocalContactDetail(
            it.full_name,
            it.dob,
            it.employer,
            it.occupation,
            it.dataTypeName,
            it.dataCategoryName ?: "",
            it.addresses,
            it.emails,
            it.othernumbers,
            it.relatives,
            it.akalist,
            "1"
        )
        val action =
            ResultFragmentDirections.actionResultFragmentToExtendedDetailsFragment(contactDetail)
        findNavController().navigate(action)
    }

    private fun onIntClick(it: ContactSearch) {
        val contactDetail = IntNumberModel(
            it.address, it.carrier, it.city, it.country, it.email,
            it.location, it.name, it.p_type, it.profile_pic, it.state,
            it.timezone, it.wa_available, it.zip, it.query
        )
        val action =
            ResultFragmentDirections.actionResultFragmentToPersonDetailsFragment(contactDetail)
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView2.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.rcvResult.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // For example, search_kind int picks intResultAdapter, while any other kind, or a null
            // search, picks adapter.
            it.adapter = if (args.search?.search_kind == "int") intResultAdapter else adapter
        }
        if (args.search?.search_kind == "int") {
            // The fragment and its lists outlive its view while it is on the back stack, so
            // clearing first stops rows from doubling when the view is recreated after returning
            // from a details screen.
            contactSearchList.clear()
            // The int test above fails for a null search, so the !! cannot throw here.
            contactSearchList.add(args.search!!)
            intResultAdapter.notifyDataSetChanged()
        } else if (!args.search?.results.isNullOrEmpty()) {
            list.clear()
            // filterNotNull drops null entries, so results [a, null, b] give two rows. Null or
            // empty results leave the list empty.
            args.search?.results?.let { results -> list.addAll(results.filterNotNull()) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

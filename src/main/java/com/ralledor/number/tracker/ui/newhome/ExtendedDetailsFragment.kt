/*
 * Shows one contact record received as a navigation argument. setData copies its fields into text
 * views, puts "N/A" in place of blank values, and fills two-column grids of phone numbers and
 * emails plus a three-column grid of aliases. The view binding exists only between onCreateView
 * and onDestroyView, so every binding access has to happen inside that window. Tapping the phone,
 * address or email row opens one shared list screen with the full array for that kind.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ralledor.number.tracker.databinding.ExtendedDetailsFragmentBinding

class ExtendedDetailsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are destroyed; binding throws NullPointerException if read outside that window.
     */
    private var viewBinding: ExtendedDetailsFragmentBinding? = null
    private val binding get() = viewBinding!!
    /**
     * Read lazily from the fragment's arguments on first access; a missing or null item throws
     * IllegalArgumentException at that point.
     */
    private val args: ExtendedDetailsFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ExtendedDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned viewBinding, so binding is non-null here.
        setData()
        initListeners()
        // All three rows use one action. Only the title and which array is filled differ; the
        // other arrays are passed as null.
        binding.vlPhone.setOnClickListener {
            // This passes the whole number objects, while the on-screen grid shows only their
            // phoneNumber strings.
            val phones = args.item.numbers
            val directions =
                ExtendedDetailsFragmentDirections.actionExtendedDetailsFragmentToAddressesFragment(
                    title = "Phone Numbers",
                    addresses = null,
                    email = null,
                     numbers = phones?.toTypedArray()
                )
            findNavController().navigate(directions)
        }
        binding.vlAddress.setOnClickListener {
            val addresses = args.item.addresses
            val directions =
                ExtendedDetailsFragmentDirections.actionExtendedDetailsFragmentToAddressesFragment(
                    title = "Addresses",
                    addresses = addresses?.toTypedArray(),
                    email = null,
                    numbers = null
                )
            findNavController().navigate(directions)
        }
        binding.vlEmail.setOnClickListener {
            val directions =
                ExtendedDetailsFragmentDirections.actionExtendedDetailsFragmentToAddressesFragment(
                    title = "Emails",
                    addresses = null,
                    email = args.item.emails?.toTypedArray(),
                    numbers = null
                )
            findNavController().navigate(directions)
        }
    }

    private fun initListeners() {
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setData() {
        // map is used only for its side effect of copying each email; a null emails list leaves
        // this empty.
        val emails = mutableListOf<String>()
        args.item.emails?.map {
            emails.add(it)
        }
        val phones = mutableListOf<String>()
        args.item.numbers?.map {
            // A null phoneNumber becomes "" so entries keep their positions: [null, "555"] gives
            // ["", "555"].
            phones.add(it.phoneNumber ?: "")
        }
        // Hides relativeLayout8 when there are no phones or when the first one is "", so [null,
        // "555"] hides it. Otherwise its visibility is left as the layout sets it.
        if(phones.isNotEmpty()) if(phones[0].isEmpty()) binding.relativeLayout8.visibility = View.GONE else Unit else binding.relativeLayout8.visibility = View.GONE
        // The label counts the numbers beyond the first two: 5 phones show "3 more". INVISIBLE
        // keeps the label's space in the layout.
        if (phones.size > 2) {
            binding.morePhone.visibility = View.VISIBLE
            binding.morePhone.text = "${phones.size - 2} more"
        } else {
            binding.morePhone.visibility = View.INVISIBLE
        }
        if (emails.size > 2) {
            binding.moreEmail.visibility = View.VISIBLE
            binding.moreEmail.text = "${emails.size - 2} more"
        } else {
            binding.moreEmail.visibility = View.INVISIBLE
        }
        // The adapter gets the full list, not only the first two entries.
        binding.rcvPhone.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = StringAdapter(phones)
        }
        binding.rcvEmail.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = StringAdapter(emails)
        }
        binding.tvName.text =
            if (args.item.full_name.isNullOrEmpty()) "N/A" else args.item.full_name
        // Trimming first means a date of only spaces also shows "N/A".
        binding.tvDob.text =
            if (args.item.dob?.trim().isNullOrEmpty()) "N/A" else String.format("DOB: " + args.item.dob)
        // Only the first address's fulladdress is shown here; the full list is passed on through
        // vlAddress.
        binding.tvAddress1.text =
            if (args.item.addresses.isNullOrEmpty()) "N/A" else args.item.addresses!![0].fulladdress
        binding.tvEmployer1.text =
            if (args.item.employer.isNullOrEmpty()) "N/A" else args.item.employer
        binding.tvOccupation1.text =
            if (args.item.occupation.isNullOrEmpty()) "N/A" else args.item.occupation
        binding.tvDataType1.text =
            if (args.item.dataTypeName.isNullOrEmpty()) "N/A" else args.item.dataTypeName
        binding.tvDataCategory1.text =
            if (args.item.dataCategoryName.isNullOrEmpty()) "N/A" else args.item.dataCategoryName
        // Blank relatives become "N/A" within the joined text, for example ["A", " "] gives "A,
        // N/A".
        binding.tvRelative.text =
            if (args.item.relative.isNullOrEmpty()) "N/A" else setListWithDash(args.item.relative)
        // The string "2" shows relativeLayout4 and hides relativeLayout5; any other value, null
        // included, does the reverse.
        if(args.item.searchType == "2"){
            binding.relativeLayout4.visibility = View.VISIBLE
            binding.relativeLayout5.visibility = View.GONE
        } else {
            binding.relativeLayout4.visibility = View.GONE
            binding.relativeLayout5.visibility = View.VISIBLE
        }
        if(args.item.alises.isNullOrEmpty()){
            binding.relativeLayout7.visibility = View.GONE
        } else {
            binding.relativeLayout7.visibility = View.VISIBLE
            val adapter = FixStringAdapter(args.item.alises ?: emptyList())
            binding.rcvAliases.apply {
                layoutManager = GridLayoutManager(context, 3)
                this.adapter = adapter
            }
        }


    }

    /**
     * A blank entry appends "N/A" with no newline, and a non-blank one gets a trailing "\n" only
     * when the list has more than one entry: ["A", "B"] gives "A\nB\n", and ["", "B"] gives
     * "N/AB\n".
     */
    private fun setListToString(list: List<String>?): String {
        val builder = StringBuilder()
        list?.forEach {
            if (it == null || it.isEmpty() || it.trim().isEmpty()) {
                builder.append("N/A")
            } else {
                builder.append(it)
                if(list.size > 1) builder.append("\n")
            }

        }

        return builder.toString()
    }
    /**
     * Blank entries become "N/A", and entries are joined by ", ": ["A", "", "B"] gives
     * "A, N/A, B". A null list gives "".
     */
    private fun setListWithDash(list: List<String>?): String {
        val builder = StringBuilder()
        list?.forEachIndexed { index, it ->
            if (index > 0) builder.append(", ")
            if (it == null || it.isEmpty() || it.trim().isEmpty()) {
                builder.append("N/A")
            } else {
                builder.append(it)
            }

        }

        return builder.toString()
    }

    override fun onDestroyView() {
        // The binding is dropped before super runs, so nothing reads it after the views go away.
        viewBinding = null
        super.onDestroyView()
    }


}

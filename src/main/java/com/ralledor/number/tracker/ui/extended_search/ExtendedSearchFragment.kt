/*
 * Shows extended search results for the phone number passed in the navigation arguments. Once the
 * view exists, it shows that number, wires the back icon to pop the back stack, attaches the list
 * adapter and observes the view model's result for the number. The observer toggles the progress
 * view by status. It then either adds the returned rows to the adapter or shows a no-records
 * toast.
 */
package com.ralledor.number.tracker.ui.extended_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.core.utils.Toast
import com.ralledor.number.tracker.databinding.ExtendedSearchFragmentBinding
import com.ralledor.number.tracker.ui.extended_search.adapter.ExtendedSearchAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtendedSearchFragment : Fragment() {

    private var viewBinding: ExtendedSearchFragmentBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView, and any use outside that
     * window throws from the !!.
     */
    private val binding get() = viewBinding!!

    private val viewModel: ExtendedSearchViewModel by viewModel()
    private val args: ExtendedSearchFragmentArgs by navArgs()

    // A tapped record leads nowhere: no action leaves this screen.
    private val adapter = ExtendedSearchAdapter(emptyList()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ExtendedSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNumber.text = args.phone
        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeBottom.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ExtendedSearchFragment.adapter
        }
        // Observing with viewLifecycleOwner stops updates once the view lifecycle is destroyed,
        // which happens before onDestroyView clears viewBinding, so the observer does not reach a
        // null binding.
        viewModel.sendNumbers(args.phone).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    // A success with null data or null results is treated as an empty list and
                    // shows the same toast as an error.
                    val rows = it.data?.results.orEmpty()
                    if (rows.isEmpty()) {
                        Toast.showShort(requireContext(), R.string.no_records_found_search)
                    } else {
                        adapter.addItem(rows)
                    }
                }
                Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    Toast.showShort(requireContext(), R.string.no_records_found_search)
                }
            }
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

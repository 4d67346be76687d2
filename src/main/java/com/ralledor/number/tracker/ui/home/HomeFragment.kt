/*
 * Hosts a ViewPager of home tabs and turns flags in a shared HomeViewModel into navigation to the
 * settings, privacy policy and terms screens. The binding exists only between onCreateView and
 * onDestroyView. Observers are tied to the view lifecycle, and each open flag is reset after
 * navigating so that it acts once.
 */
package com.ralledor.number.tracker.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.ralledor.number.tracker.databinding.HomeFragmentBinding
import com.ralledor.number.tracker.ui.view_pager.HomePagerAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : Fragment() {

    private var viewBinding: HomeFragmentBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, because viewBinding is null before
     * onCreateView and after onDestroyView.
     */
    private val binding get() = viewBinding!!
    /**
     * sharedViewModel scopes the view model to the host activity, so flags set from other screens
     * reach this fragment.
     */
    private val viewModel by sharedViewModel<HomeViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        initViewModel()
    }


    private fun initViewModel() {
        viewModel.openFragmentSettings.observe(viewLifecycleOwner) { open ->
            if (open) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
                )
            }
            // Posting false clears the event, so a re-created view does not navigate again when it
            // receives the latest value on observe.
            if (open) viewModel.openFragmentSettings.postValue(false)
        }

        viewModel.openFragmentPrivacy.observe(viewLifecycleOwner) { open ->
            if (open) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToPrivacyPolicyFragment()
                )
            }
            if (open) viewModel.openFragmentPrivacy.postValue(false)
        }

        viewModel.openFragmentTerms.observe(viewLifecycleOwner) { open ->
            if (open) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToTermsConditionsFragment()
                )
            }
            if (open) viewModel.openFragmentTerms.postValue(false)
        }

        viewModel.changePagerPosition.observe(viewLifecycleOwner) { i ->
            binding.viewPager.currentItem = i
        }
    }

    private fun initTabLayout() {
        val tabAdapter = HomePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.currentItem = 0
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view be collected while the fragment itself stays
        // alive, for example on the back stack.
        viewBinding = null
        super.onDestroyView()
    }
}

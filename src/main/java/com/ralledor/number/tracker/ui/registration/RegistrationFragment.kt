/*
 * Shows a two-page pager with a tab strip above it. The layout is inflated through view binding in
 * onCreateView, and the pager and tabs are wired up in onViewCreated once the views exist. Tab
 * titles are set by hand after the tabs are linked to the pager.
 */
package com.ralledor.number.tracker.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.databinding.RegistrationFragmentBinding

class RegistrationFragment : Fragment() {

    /**
     * Set in onCreateView, so it can only be read after that call.
     */
    private lateinit var binding: RegistrationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
    }

    private fun initTabLayout() {
        val pagerAdapter = RegistrationPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = 0
        // Linking rebuilds the tabs from the adapter's pages, so any titles must be set after this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Index 0 is the sign-up page in the adapter's order.
        binding.tabLayout.getTabAt(0)?.let {
            it.text = getString(R.string.sign_up)
        }
        binding.tabLayout.getTabAt(1)?.let {
            it.text = getString(R.string.login)
        }
    }
}

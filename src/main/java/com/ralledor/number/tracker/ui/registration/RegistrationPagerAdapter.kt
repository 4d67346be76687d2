/*
 * Supplies the sign-up and sign-in pages to the pager, creating a new fragment whenever the pager
 * asks for a position.
 */
package com.ralledor.number.tracker.ui.registration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralledor.number.tracker.ui.registration.auth.sign_in.SingInFragment
import com.ralledor.number.tracker.ui.registration.auth.sign_up.SignUpFragment

/**
 * With this behaviour only the page on screen reaches the resumed state.
 */
class RegistrationPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SignUpFragment()
            // Position 1 gives sign-in, and any other position falls back to sign-up.
            1 -> SingInFragment()
            else -> SignUpFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}

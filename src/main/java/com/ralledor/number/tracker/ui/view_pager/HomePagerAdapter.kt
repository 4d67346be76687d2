package com.ralledor.number.tracker.ui.view_pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralledor.number.tracker.ui.newhome.EmailSearchFragment
import com.ralledor.number.tracker.ui.newhome.EmailSearchFragmentArgs
import com.ralledor.number.tracker.ui.newhome.HistoryFragment
import com.ralledor.number.tracker.ui.newhome.NameSearchFragment
import com.ralledor.number.tracker.ui.search.SearchFragment

/**
 * Only the visible page is resumed; the other pages stop at STARTED.
 */
class HomePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    /**
     * 0 is phone search, 1 name search, 2 email search (with its default arguments), 3 history.
     * Any other position falls back to phone search.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SearchFragment()
            1 -> NameSearchFragment()
            2 -> EmailSearchFragment().apply { arguments = EmailSearchFragmentArgs().toBundle() }
            3 -> HistoryFragment()
            else -> SearchFragment()
        }
    }

    override fun getCount(): Int {
        return 4
    }

    /** The labels of home_fragment's tab strip, so that each page can be reached by a tap. */
    override fun getPageTitle(position: Int): CharSequence = listOf("Phone", "Name", "Email", "History")[position]
}

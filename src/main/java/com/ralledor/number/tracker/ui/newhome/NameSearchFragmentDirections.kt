/*
 * Builds the NavDirections for the three navigation actions that leave the name search screen.
 * Only the result action carries an argument, a ContactSearch stored under the "search" key; the
 * settings and credits actions carry none.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.ContactSearch
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to build directions.
 */
class NameSearchFragmentDirections private constructor() {
    private data class ActionNameSearchFragmentToResultFragment(
        val search: ContactSearch?
    ) : NavDirections {
        override val actionId: Int = R.id.action_nameSearchFragment_to_resultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The bundle is rebuilt on each read. Parcelable is tried before Serializable, and
                // a ContactSearch that is neither throws at that point. A null search is stored as
                // a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                    result.putParcelable("search", this.search as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                    result.putSerializable("search", this.search as Serializable?)
                } else {
                    throw UnsupportedOperationException(ContactSearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionNameSearchFragmentToResultFragment(search: ContactSearch?): NavDirections =
            ActionNameSearchFragmentToResultFragment(search)

        fun actionNameSearchFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nameSearchFragment_to_settingsFragment)

        fun actionNameSearchFragmentToCreditsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nameSearchFragment_to_creditsFragment)
    }
}

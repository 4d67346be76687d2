/*
 * Builds the navigation actions that leave the email search screen. One action goes to the result
 * screen and carries an EmailSearch under the key "search"; the other two go to settings and
 * credits with no arguments. The result action decides at the time its arguments are read whether
 * to store the value as Parcelable or Serializable. The private constructor leaves the companion
 * factories as the only entry points.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.EmailSearch
import java.io.Serializable

class EmailSearchFragmentDirections private constructor() {
    private data class ActionEmailSearchFragmentToEmailResultFragment(
        val search: EmailSearch?
    ) : NavDirections {
        override val actionId: Int = R.id.action_emailSearchFragment_to_emailResultFragment

        /**
         * Builds a new Bundle on each read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. A null search is stored as null under "search".
            if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                result.putParcelable("search", this.search as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                result.putSerializable("search", this.search as Serializable?)
            } else {
                // Thrown when arguments are read, not when the action is created, if EmailSearch
                // implements neither interface.
                throw UnsupportedOperationException(EmailSearch::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionEmailSearchFragmentToEmailResultFragment(search: EmailSearch?): NavDirections =
                ActionEmailSearchFragmentToEmailResultFragment(search)

        fun actionEmailSearchFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_emailSearchFragment_to_settingsFragment)

        fun actionEmailSearchFragmentToCreditsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_emailSearchFragment_to_creditsFragment)
    }
}

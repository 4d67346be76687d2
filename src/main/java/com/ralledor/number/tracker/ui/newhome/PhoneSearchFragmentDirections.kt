/*
 * Supplies the navigation actions that leave the phone search screen. Only the result action
 * carries an argument: a ContactSearch packed into a Bundle under the key search. The settings and
 * credits actions carry no arguments.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.ContactSearch
import java.io.Serializable

class PhoneSearchFragmentDirections private constructor() {
    private data class ActionPhoneSearchFragmentToResultFragment(
        val search: ContactSearch?
    ) : NavDirections {
        override val actionId: Int = R.id.action_phoneSearchFragment_to_resultFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The type test runs each time arguments is read. Parcelable is tried first, then
            // Serializable, and a null search is stored as a null value under the same key.
            if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                result.putParcelable("search", this.search as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                result.putSerializable("search", this.search as Serializable?)
            } else {
                // Thrown when arguments is read, not when the directions object is created.
                throw UnsupportedOperationException(ContactSearch::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionPhoneSearchFragmentToResultFragment(search: ContactSearch?): NavDirections =
                ActionPhoneSearchFragmentToResultFragment(search)

        fun actionPhoneSearchFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_phoneSearchFragment_to_settingsFragment)

        fun actionPhoneSearchFragmentToCreditsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_phoneSearchFragment_to_creditsFragment)
    }
}

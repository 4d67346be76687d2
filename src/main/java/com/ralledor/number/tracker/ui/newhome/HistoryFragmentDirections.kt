/*
 * Builds the navigation requests that leave the history screen, each pairing an action ID from
 * R.id with a Bundle of arguments. Callers use the companion factories. Three of them wrap their
 * argument in a private data class whose arguments getter packs it under a fixed key, while the
 * settings route carries no arguments at all. Each getter chooses Parcelable first and
 * Serializable second by checking the model class, and throws if neither applies.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.LocalContactDetail
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, so no instance of
 * this class is ever made.
 */
class HistoryFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a request whose Bundle holds item under the key "item", so the receiving screen
         * must read that same key.
         */
        fun actionHistoryFragmentToExtendedDetailsFragment(item: LocalContactDetail): NavDirections = ActionHistoryFragmentToExtendedDetailsFragment(
            item)

        fun actionHistoryFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_settingsFragment)

        /**
         * A null search is accepted and is stored in the Bundle as a null value under "search".
         */
        fun actionHistoryFragmentToResultFragment(search: ContactSearch?): NavDirections = ActionHistoryFragmentToResultFragment(search)

        fun actionHistoryFragmentToEmailResultFragment(search: EmailSearch?): NavDirections = ActionHistoryFragmentToEmailResultFragment(search)
    }

    private data class ActionHistoryFragmentToExtendedDetailsFragment(
        val item: LocalContactDetail) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_extendedDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A fresh Bundle is built on every read of arguments, so changes made to one
                // returned Bundle never reach later reads.
                val result = Bundle()
                // The check runs on the class rather than the value, so the branch is fixed for
                // the type, and Parcelable wins when a class implements both.
                if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(LocalContactDetail::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionHistoryFragmentToResultFragment(
      val search: ContactSearch?
    ) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_resultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                    // Casting null to Parcelable? succeeds, so a null search lands in the Bundle
                    // rather than throwing.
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

    private data class ActionHistoryFragmentToEmailResultFragment(
        val search: EmailSearch?) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_emailResultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                    // This uses the same "search" key as the contact result route, but actionId
                    // sends it to a different destination, which reads an EmailSearch from that
                    // key.
                    result.putParcelable("search", this.search as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                    result.putSerializable("search", this.search as Serializable?)
                } else {
                    throw UnsupportedOperationException(EmailSearch::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

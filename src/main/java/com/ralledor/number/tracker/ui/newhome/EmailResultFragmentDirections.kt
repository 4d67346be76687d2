/*
 * Defines the navigation action from the email results screen to the extended details screen,
 * which carries one LocalContactDetail under the key "item". The outer class has a private
 * constructor, so the companion factory is the way to obtain the action. The navigation controller
 * then reads actionId and arguments from the returned object.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.LocalContactDetail
import java.io.Serializable

class EmailResultFragmentDirections private constructor() {
    private data class ActionEmailResultFragmentToExtendedDetailsFragment(
        val item: LocalContactDetail
    ) : NavDirections {
        override val actionId: Int = R.id.action_emailResultFragment_to_extendedDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Builds a new Bundle on each read. Parcelable is preferred over Serializable, and
                // an exception is thrown when LocalContactDetail is neither. The item is non-null,
                // so the casts are non-null.
                val result = Bundle()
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

    companion object {
        /**
         * Returns the private action type as the NavDirections interface, keeping callers
         * independent of it.
         */
        fun actionEmailResultFragmentToExtendedDetailsFragment(item: LocalContactDetail):
                NavDirections = ActionEmailResultFragmentToExtendedDetailsFragment(item)
    }
}

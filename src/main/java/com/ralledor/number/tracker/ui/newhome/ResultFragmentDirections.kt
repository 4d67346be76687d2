/*
 * Builds the two navigation actions that lead out of the result screen, each pairing a fixed
 * action id with an arguments Bundle. The outer class cannot be instantiated, so callers use only
 * the companion factories and pass the returned NavDirections to navigation. The person-details
 * action accepts a null IntNumberModel under "itemNumber". The extended-details action requires a
 * non-null LocalContactDetail under "item".
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.IntNumberModel
import com.ralledor.number.tracker.models.LocalContactDetail
import java.io.Serializable

class ResultFragmentDirections private constructor() {
    private data class ActionResultFragmentToPersonDetailsFragment(
        val itemNumber: IntNumberModel?
    ) : NavDirections {
        override val actionId: Int = R.id.action_resultFragment_to_personDetailsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments. Parcelable is chosen over
                // Serializable when the model implements both.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
                    result.putParcelable("itemNumber", this.itemNumber as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
                    result.putSerializable("itemNumber", this.itemNumber as Serializable?)
                } else {
                    throw UnsupportedOperationException(IntNumberModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionResultFragmentToExtendedDetailsFragment(
        val item: LocalContactDetail
    ) : NavDirections {
        override val actionId: Int = R.id.action_resultFragment_to_extendedDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
                    // Because item is non-null, the cast has no nullable form here. The key "item"
                    // must match the name the extended-details screen reads.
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
         * A null itemNumber is accepted and is stored as a null entry under "itemNumber".
         */
        fun actionResultFragmentToPersonDetailsFragment(itemNumber: IntNumberModel?): NavDirections =
                ActionResultFragmentToPersonDetailsFragment(itemNumber)

        fun actionResultFragmentToExtendedDetailsFragment(item: LocalContactDetail): NavDirections =
                ActionResultFragmentToExtendedDetailsFragment(item)
    }
}

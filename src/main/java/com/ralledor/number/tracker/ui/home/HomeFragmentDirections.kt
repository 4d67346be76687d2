/*
 * Builds the navigation directions that lead away from the home screen. The outer constructor is
 * private, so the companion object's factories are the only way in. The settings, privacy policy
 * and terms destinations take no argument and get an ActionOnlyNavDirections holding just the
 * action id. The person-details and result destinations wrap their nullable model in a private
 * data class. Its arguments getter packs the model into a new Bundle on each read, under the key
 * "itemNumber" or "search".
 */
package com.ralledor.number.tracker.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.IntNumberModel
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * Being a data class, two directions built with equal itemNumber values compare equal.
   */
  private data class ActionHomeFragmentToPersonDetailsFragment(
    val itemNumber: IntNumberModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_personDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the value, so a null itemNumber takes the same
        // branch and is stored as a null entry rather than leaving the key absent. Parcelable is
        // tested first, so a type that implements both interfaces goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
          result.putParcelable("itemNumber", this.itemNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
          result.putSerializable("itemNumber", this.itemNumber as Serializable?)
        } else {
          // This is thrown from the getter, so the failure appears only when arguments is read,
          // not when the directions object is created.
          throw UnsupportedOperationException(IntNumberModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHomeFragmentToResultFragment(
    val search: ContactSearch?
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_resultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This follows the same order as the person-details action: Parcelable wins over
        // Serializable, and a null search is still written under "search".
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
    fun actionHomeFragmentToPersonDetailsFragment(itemNumber: IntNumberModel?): NavDirections =
        ActionHomeFragmentToPersonDetailsFragment(itemNumber)

    fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    fun actionHomeFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_privacyPolicyFragment)

    fun actionHomeFragmentToTermsConditionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_termsConditionsFragment)

    fun actionHomeFragmentToResultFragment(search: ContactSearch?): NavDirections =
        ActionHomeFragmentToResultFragment(search)
  }
}

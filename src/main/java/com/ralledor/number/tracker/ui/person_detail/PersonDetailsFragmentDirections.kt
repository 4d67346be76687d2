/*
 * Builds the navigation action from the person details screen to the extended search screen, with
 * the phone text as its only argument.
 */
package com.ralledor.number.tracker.ui.person_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R

/**
 * The private constructor leaves the companion factory as the only way to get the action.
 */
class PersonDetailsFragmentDirections private constructor() {
  private data class ActionPersonDetailsFragmentToExtendedSearchFragment(
    val phone: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_personDetailsFragment_to_extendedSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  companion object {
    fun actionPersonDetailsFragmentToExtendedSearchFragment(phone: String): NavDirections =
        ActionPersonDetailsFragmentToExtendedSearchFragment(phone)
  }
}

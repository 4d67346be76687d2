/*
 * Builds the navigation action from the addresses screen to the email search screen, carrying one
 * optional email string in its argument bundle.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class AddressesFragmentDirections private constructor() {
    /**
     * The default is the four-letter text "null", not a null reference.
     */
    private data class ActionAddressesFragmentToEmailSearchFragment(val email: String? = "null") :
            NavDirections {
        override val actionId: Int = R.id.action_addressesFragment_to_emailSearchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The email is written even when it is null, so the key is always present in the
                // bundle.
                result.putString("email", this.email)
                return result
            }
    }

    companion object {
        fun actionAddressesFragmentToEmailSearchFragment(email: String? = "null"):
                NavDirections = ActionAddressesFragmentToEmailSearchFragment(email)
    }
}

/*
 * Supplies the two actions that leave the credits screen, one to the privacy policy and one to the
 * terms. Each is just an action id with no arguments, for NavController.navigate.
 */
package com.ralledor.number.tracker.ui.credits

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R

class CreditsFragmentDirections private constructor() {
    companion object {
        fun actionCreditsFragmentToPrivacyPolicyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_creditsFragment_to_privacyPolicyFragment)

        fun actionCreditsFragmentToTermsConditionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_creditsFragment_to_termsConditionsFragment)
    }
}

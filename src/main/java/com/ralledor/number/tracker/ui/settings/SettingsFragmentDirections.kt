/*
 * Supplies the navigation actions the settings screen uses; each factory wraps one action id, with
 * no arguments, for navigate.
 */
package com.ralledor.number.tracker.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R

/**
 * The private constructor stops instances from being made; only the companion factories are used.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToPrivacyPolicyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_privacyPolicyFragment)

        fun actionSettingsFragmentToCreditsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_creditsFragment)
    }
}

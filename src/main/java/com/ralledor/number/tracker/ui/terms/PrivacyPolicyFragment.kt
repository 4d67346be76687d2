/*
 * Overriding url is enough, since the parent fragment loads url in onCreateView.
 */
package com.ralledor.number.tracker.ui.terms

import com.ralledor.number.tracker.core.utils.ConfigNumberTracker

class PrivacyPolicyFragment : TermsConditionsFragment() {
    override val url = ConfigNumberTracker.URL_PRIVATE_POLICY
}

/*
 * Checks that each terms or privacy link, from sign-up, settings and credits, opens a page whose
 * WebView loads the matching address. openedPage runs a tap, waits for the destination and reads
 * the loaded URL from the WebView's shadow. After each page the test presses back and waits for
 * the screen it came from before tapping the next link.
 */
package com.ralledor.number.tracker

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ralledor.number.tracker.core.utils.ConfigNumberTracker.Companion.TERMS_CONDITIONS
import com.ralledor.number.tracker.core.utils.ConfigNumberTracker.Companion.URL_PRIVATE_POLICY
import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest : AppTest() {
    private lateinit var activity: MainActivity

    @Test
    fun termsAndPrivacyLoadTheirAddressesFromSignUpSettingsAndCredits() {
        start()
        activity.reach(R.id.registrationFragment)
        // The sign-up agreement: its first link is the terms, its second the privacy policy.
        assertEquals(TERMS_CONDITIONS, openedPage(R.id.termsConditionsFragment) { agreementLink(0) })
        // Back returns to registration, which the next link needs.
        activity.onBackPressed()
        activity.reach(R.id.registrationFragment)
        assertEquals(URL_PRIVATE_POLICY, openedPage(R.id.privacyPolicyFragment) { agreementLink(1) })

        activity = startSignedIn()
        activity.reach(R.id.homeFragment)
        click(R.id.settings)
        activity.reach(R.id.settingsFragment)
        assertEquals(URL_PRIVATE_POLICY, openedPage(R.id.privacyPolicyFragment) { click(R.id.card_view_policy) })
        activity.onBackPressed()
        activity.reach(R.id.settingsFragment)
        click(R.id.cv_credits)
        activity.reach(R.id.creditsFragment)
        assertEquals(TERMS_CONDITIONS, openedPage(R.id.termsConditionsFragment) { click(R.id.tv_terms) })
        activity.onBackPressed()
        activity.reach(R.id.creditsFragment)
        assertEquals(URL_PRIVATE_POLICY, openedPage(R.id.privacyPolicyFragment) { click(R.id.tv_privacy) })
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Waits for the view to be shown, so a tap never lands on a screen that is still loading.
     */
    private fun click(id: Int) = shownView<View>(id).performClick()

    private fun <T : View> shownView(id: Int): T {
        waitFor("view") { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById<T>(id)!!
    }

    /** Taps the [index]th link of the agreement text, as LinkMovementMethod does on a tap. */
    private fun agreementLink(index: Int) {
        val agree = shownView<TextView>(R.id.tv_agree)
        val text = agree.text as Spanned
        // getSpans does not promise text order, so the links are sorted by where they start.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Exactly two links are expected, so index 0 and 1 always exist.
        assertEquals(2, links.size)
        links[index].onClick(agree)
    }

    /** Runs [action], waits for [destination] and returns the address its WebView loaded. */
    private fun openedPage(destination: Int, action: () -> Unit): String {
        action()
        // lastLoadedUrl is the address most recently passed to the WebView.
        return shadowOf(activity.reach(destination).findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl
    }
}

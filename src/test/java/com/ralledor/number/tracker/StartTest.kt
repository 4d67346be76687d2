/*
 * Checks where the app opens: signed out it lands on registration, and signed in on home. The
 * signed-out start also checks that a start without payment resets both unlimited periods to zero.
 */
package com.ralledor.number.tracker

import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun signedOutStartOpensRegistrationAndUnpaidCheckZeroesPeriods() {
        // Both periods are set to the largest value first, so the reset to zero can be seen;
        // commit writes them before the activity starts.
        storedPrefs.edit()
            .putLong("unlimited_millis_week", Long.MAX_VALUE).putLong("unlimited_millis_month", Long.MAX_VALUE).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("registration") { shownTexts(activity.window.decorView).contains(string(R.string.login)) }
        assertTrue(shownTexts(activity.window.decorView).contains(string(R.string.sign_up)))
        assertEquals(0L, prefs.unlimitedMillisWeek)
        assertEquals(0L, prefs.unlimitedMillisMonth)
    }

    @Test
    fun signedInStartOpensHome() {
        val activity = startSignedIn()
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        waitFor("home") { nav.currentDestination?.id == R.id.homeFragment }
    }
}

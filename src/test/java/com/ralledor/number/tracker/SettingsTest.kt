/*
 * Tests the settings screen: coupon redemption and its effect on credits, logout, account
 * deletion, and how these behave with the server down. openSettings starts a signed-in
 * MainActivity with a given token and user id, taps home's settings icon and returns the fragment
 * now in front. Logout and deletion use an account created on the server by signUpOnServer, so the
 * server can confirm afterwards that the key or account is gone. endsOnRegistrationWithTokensGone
 * checks that the activity finishes, that the stored token and user id are cleared, and that the
 * restart intent lands on registration.
 */
package com.ralledor.number.tracker

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.models.Auth
import com.ralledor.number.tracker.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private lateinit var activity: MainActivity

    @Test
    fun couponRaisesCreditsByTenOnceAndUsedOrUnknownCouponIsRefused() {
        // A made-up token is enough here, since only coupon calls are made with it.
        val settings = openSettings("key", 1)
        // Opens the coupon dialog afresh for each code, taps yes and returns the text of the toast
        // that answered.
        fun redeem(code: String): String {
            settings.requireView().findViewById<View>(R.id.card_view_coupon)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edit_coupon)!!.setText(code)
            // The count is taken before the tap, so a toast from an earlier redemption with the
            // same text cannot end the wait.
            val shown = ShadowToast.shownToastCount()
            dialog.findViewById<View>(R.id.tv_yes)!!.performClick()
            waitFor("coupon answer") { ShadowToast.shownToastCount() > shown && !dialog.isShowing }
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(string(R.string.toast_success_coupon), redeem("WELCOME10"))
        // One good coupon brings credits to 10.
        assertEquals(10, prefs.pointCredit)
        // The same code a second time is refused, like an unknown one.
        assertEquals(string(R.string.toast_unsuccess), redeem("WELCOME10"))
        assertEquals(string(R.string.toast_unsuccess), redeem("NOSUCHCOUPON"))
        // Opening Credits, which once applied coupon credits late, adds nothing more.
        settings.requireView().findViewById<View>(R.id.cv_credits)!!.performClick()
        // Waits until both deal rows have been laid out, so the Credits page has finished loading
        // before the count is read.
        waitFor("credits list") { activity.findViewById<RecyclerView>(R.id.rcv_deals)?.childCount == 2 }
        assertEquals(10, prefs.pointCredit)
    }

    @Test
    fun logoutEndsOnRegistrationWithTokensGone() {
        val auth = signUpOnServer()
        // The real key and user id come from the account just created, so the server can later
        // confirm that this key was ended.
        endsOnRegistrationWithTokensGone(openSettings(auth.access_key!!, auth.userid!!), R.id.cv_log_out)
        // The server ended that key: it can no longer log out.
        assertEquals(0, runBlocking { remote.logout(part("${auth.userid}"), part(auth.access_key!!)) }.data?.status)
    }

    @Test
    fun deleteAccountEndsOnRegistrationWithTokensGoneAndTheAccountCanNoLongerSignIn() {
        val auth = signUpOnServer()
        endsOnRegistrationWithTokensGone(openSettings(auth.access_key!!, auth.userid!!), R.id.cv_delete_account)
        // The same EMAIL and PASSWORD that created the account now fail to sign in.
        assertEquals(0, runBlocking { remote.signIn(part(EMAIL), part(PASSWORD)) }.data?.success)
    }

    @Test
    fun logoutAndCouponWithTheServerUnreachableSaySoAndKeepTheUserSignedIn() {
        val settings = openSettings("key", 1)
        // From here on every call fails to reach the server.
        server.stop()
        assertEquals(string(R.string.no_correct_data),
            toastAfter { settings.requireView().findViewById<View>(R.id.cv_log_out)!!.performClick() })
        // A failed logout keeps the stored token and stays on settings.
        assertEquals("key", prefs.accessToken)
        assertEquals(R.id.settingsFragment, destination(activity))
        settings.requireView().findViewById<View>(R.id.card_view_coupon)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_coupon)!!.setText("WELCOME10")
        assertEquals(string(R.string.no_correct_data), toastAfter { dialog.findViewById<View>(R.id.tv_yes)!!.performClick() })
        // The dialog's progress view is hidden again after the failure.
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.progress)!!.visibility)
        // A token stored later, as a new sign-in does, is the one read from then on.
        prefs.accessToken = "renewed"
        assertEquals("renewed", prefs.accessToken)
    }

    /**
     * Taps the button, then waits until the activity is finishing and takes the intent it started
     * to restart the app.
     */
    private fun endsOnRegistrationWithTokensGone(settings: Fragment, button: Int) {
        settings.requireView().findViewById<View>(button)!!.performClick()
        waitFor("restart") { activity.isFinishing }
        val restart: Intent = shadowOf(activity).nextStartedActivity
        val stored = storedPrefs
        assertNull(stored.getString("token", null))
        // -1 is the default, so this passes whether userId was removed or holds -1.
        assertEquals(-1, stored.getInt("userId", -1))
        // Starting MainActivity with that intent shows where a restart lands with the cleared
        // preferences.
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        waitFor("registration") { destination(next) == R.id.registrationFragment }
    }

    /** Starts signed in with [token] and [userId] and taps the settings icon of home's phone page. */
    private fun openSettings(token: String, userId: Int): Fragment {
        activity = startSignedIn(token = token, userId = userId)
        waitFor("home") { destination(activity) == R.id.homeFragment && activity.findViewById<View>(R.id.settings) != null }
        activity.findViewById<View>(R.id.settings)!!.performClick()
        waitFor("settings") { destination(activity) == R.id.settingsFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // NavHostFragment makes the current destination's fragment the primary navigation
        // fragment, so this is the settings fragment just reached.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id



    /**
     * Creates a fresh account on the server with EMAIL and PASSWORD and returns its key and user
     * id.
     */
    private fun signUpOnServer(): Auth = runBlocking { remote.signUp(part(EMAIL), part(PASSWORD)) }.data!!

    /**
     * One account used by both the sign-up and the later failed sign-in.
     */
    private companion object {
        const val EMAIL = "settings@example.com"
        const val PASSWORD = "password1"
    }
}

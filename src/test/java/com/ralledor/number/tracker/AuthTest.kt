/*
 * Drives the sign-up and sign-in pages of the registration screen through a MainActivity started
 * with no stored token, against AppTest's server. Each test first creates an account directly with
 * remote.signUp, then opens one tab, fills its fields and taps. Each refused input is checked by
 * comparing the toast text with a string resource. A valid submission must reach home with a token
 * in the stored preferences, and that token is then passed to remote.logout to show the server
 * accepts it. openRegistrationPage sets activity, so it has to run before onHome or any other read
 * of activity.
 */
package com.ralledor.number.tracker

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.ralledor.number.tracker.ui.main.MainActivity
import com.ralledor.number.tracker.ui.registration.auth.sign_in.SingInFragment
import com.ralledor.number.tracker.ui.registration.auth.sign_up.SignUpFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {
    /**
     * Assigned only in openRegistrationPage; onHome reads it through the nav controller.
     */
    private lateinit var activity: MainActivity

    @Test
    fun signUpRefusesBadInputAndTakenEmailThenStoresReturnedTokensOnHome() {
        // Puts the email on the server first, so the form's later request meets an email that is
        // already registered.
        signUpOnServer("taken@example.com", "password1")
        val page = openRegistrationPage<SignUpFragment>(0)
        fill(page, R.id.et_email to "taken@example.com", R.id.et_password to "password1", R.id.et_confirm_password to "password1")
        val create = page.view<View>(R.id.btn_create_account)
        // The email is taken and the passwords match, so the only thing left to refuse here is the
        // unchecked agree box.
        assertEquals(string(R.string.no_checked_agree), toastAfter { create.performClick() })
        page.view<CheckBox>(R.id.cb_agree).isChecked = true
        fill(page, R.id.et_confirm_password to "password2")
        // Only the confirm field changes; fill leaves the other fields' text as it was, so the
        // password stays "password1".
        assertEquals(string(R.string.no_correct_password), toastAfter { create.performClick() })
        fill(page, R.id.et_password to "", R.id.et_confirm_password to "")
        // Two empty, equal passwords are refused with the same message as unequal ones.
        assertEquals(string(R.string.no_correct_password), toastAfter { create.performClick() })
        fill(page, R.id.et_password to "abcdefg", R.id.et_confirm_password to "abcdefg")
        // Seven matching characters are refused with a different message than a mismatch, so
        // length is tested on its own.
        assertEquals(string(R.string.password_validate), toastAfter { create.performClick() })
        fill(page, R.id.et_password to "abcdefgh", R.id.et_confirm_password to "abcdefgh")
        // Eight characters pass every check made before sending, so the request reaches the
        // server, which refuses the taken email.
        assertEquals(string(R.string.no_correct_data), toastAfter { create.performClick() })
        // No refused attempt may write a token.
        assertNull(storedToken())

        fill(page, R.id.et_email to "new@example.com")
        create.performClick()
        // Both conditions are tested in the same pass, so the test goes on only once the screen
        // has changed and the token is written.
        waitFor("home with tokens") { onHome() && storedToken() != null }
        // The server already holds the account from signUpOnServer, so the new one is expected to
        // be numbered 2.
        assertEquals(2, prefs.userId)
        // The stored key is the one the server handed out: it can end that user's session.
        assertEquals(1, runBlocking { remote.logout(part("2"), part(storedToken()!!)) }.data?.status)
    }

    @Test
    fun signInStoresTokensAndForgotPasswordAnswersByAccount() {
        signUpOnServer("known@example.com", "password1")
        val page = openRegistrationPage<SingInFragment>(1)
        val forgot = page.view<View>(R.id.tv_forgot_password)
        val signIn = page.view<View>(R.id.btn_sign_in)
        // With the email field empty, the forgot-password link is refused before any request.
        assertEquals(string(R.string.input_email_address), toastAfter { forgot.performClick() })
        // With both fields empty, sign-in gives the password message.
        assertEquals(string(R.string.no_correct_password), toastAfter { signIn.performClick() })
        fill(page, R.id.et_email to "nobody@example.com")
        // This is the server's answer for an unknown address, so the email is sent even though it
        // matches no account.
        assertEquals(string(R.string.account_not_found), toastAfter { forgot.performClick() })
        fill(page, R.id.et_email to "known@example.com")
        assertEquals(string(R.string.password_send_to_email), toastAfter { forgot.performClick() })
        fill(page, R.id.et_password to "wrong-password")
        // A known email with the wrong password gives the same message as a taken email does at
        // sign-up.
        assertEquals(string(R.string.no_correct_data), toastAfter { signIn.performClick() })
        assertNull(storedToken())

        fill(page, R.id.et_password to "password1")
        signIn.performClick()
        waitFor("home with tokens") { onHome() && storedToken() != null }
        // The only account on this test's server was created in signUpOnServer, so it is user 1.
        assertEquals(1, prefs.userId)
        assertEquals(1, runBlocking { remote.logout(part("1"), part(storedToken()!!)) }.data?.status)
    }

    /**
     * Fails at once if the server refuses the account, so later failures can't come from a missing
     * account.
     */
    private fun signUpOnServer(email: String, password: String) {
        assertEquals(1, runBlocking { remote.signUp(part(email), part(password)) }.data?.status)
    }

    /**
     * Reads the same "token" key that startSignedIn writes, straight from SharedPreferences.
     */
    private fun storedToken(): String? =
        storedPrefs.getString("token", null)

    private fun onHome() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.homeFragment

    /** Starts signed out, taps the registration tab at [tab] and returns its page. */
    private inline fun <reified T : Fragment> openRegistrationPage(tab: Int): T {
        // No token is written before this, and the wait below requires the registration
        // destination.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("registration") { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.registrationFragment }
        // The primary navigation fragment of the host is the screen now shown, here the
        // registration screen.
        val registration = host.childFragmentManager.primaryNavigationFragment!!
        // Tab 0 is used for the sign-up page and tab 1 for the sign-in page in the tests above.
        registration.view<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        var page: T? = null
        waitFor("page $tab") {
            // Several page fragments can exist at once; the one of type T that is resumed has a
            // view ready to be filled.
            page = registration.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }
            page != null
        }
        return page!!
    }

    /**
     * Only the named fields are set; any other field keeps the text it had before.
     */
    private fun fill(page: Fragment, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, value) -> page.view<EditText>(id).setText(value) }

    /**
     * Throws if the page has no view yet or the id is not in it.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!
}

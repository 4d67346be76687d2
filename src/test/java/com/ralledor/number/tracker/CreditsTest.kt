/*
 * Opens the credits screen by tapping from home to settings to credits, and checks the two
 * subscription rows that are listed. The billing test double decides the outcome: with no purchase
 * held, taps change no stored value. After PaidStore.hold("week"), tapping the weekly row stores
 * the end of a weekly period. With that period running, a phone search and an email search are
 * expected to leave the credit count at zero. PaidStore keeps its purchases in a shared object, so
 * unpay empties it after each test.
 */
package com.ralledor.number.tracker

import android.view.View
import android.widget.EditText
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.PaidStore
import com.ralledor.number.tracker.core.utils.ConfigNumberTracker
import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditsTest : AppTest() {
    /**
     * Set by openCredits; each test must call it first.
     */
    private lateinit var activity: MainActivity

    /**
     * BillingClient.purchases outlives a single test, so a purchase held in one test would
     * otherwise be seen by the next.
     */
    @After
    fun unpay() = PaidStore.clear()

    @Test
    fun subscriptionsListedMonthFirstAndUnpaidTapChangesNothing() {
        val rows = openCredits(credits = 3)
        // Row 0 is the monthly offer and row 1 the weekly one; shownTexts returns the visible,
        // non-blank texts in layout order.
        assertEquals(listOf("Monthly unlimited", string(R.string.monthly_cancel_anytime, "$9.99")), shownTexts(rows[0]))
        assertEquals(listOf("Weekly unlimited", string(R.string.weekly_cancel_anytime, "$4.99")), shownTexts(rows[1]))
        // No purchase is held in this test, so neither tap has a paid purchase to find.
        rows.forEach { it.performClick() }
        // A condition that is always true idles the main looper exactly once, letting posted
        // billing callbacks run before the checks.
        waitFor("billing answer") { true }
        assertEquals(0L, prefs.unlimitedMillisMonth)
        assertEquals(0L, prefs.unlimitedMillisWeek)
        // Credits stay at the 3 given to startSignedIn.
        assertEquals(3, prefs.pointCredit)
        // Tapping unpaid rows must not leave the credits screen.
        activity.reach(R.id.creditsFragment)
    }

    @Test
    fun paidWeeklyPurchaseStoresWeekAndPhoneAndEmailSearchesThenTakeNoCredit() {
        // Held before the screen opens, so the purchase is already there when the row is tapped.
        PaidStore.hold("week")
        val rows = openCredits(credits = 0)
        val before = System.currentTimeMillis()
        rows[1].performClick()
        waitFor("weekly period") { prefs.unlimitedMillisWeek > 0 }
        // The stored value is the period's end; taking off one week gives the purchase time. For
        // example, a tap at t stores t plus a week, which gives back t.
        val week = prefs.unlimitedMillisWeek - ConfigNumberTracker.WEEK_MILLISECOND
        // Allows a minute of slack before the tap, up to the time of this check.
        assertTrue(week in (before - 60_000)..System.currentTimeMillis())
        // With a period running, another subscription is not sold.
        assertEquals(string(R.string.toast_you_have), toastAfter { rows[0].performClick() })
        assertEquals(0L, prefs.unlimitedMillisMonth)

        // Two back presses go from credits to settings and then to home.
        activity.onBackPressed()
        activity.onBackPressed()
        activity.reach(R.id.homeFragment).findViewById<SearchView>(R.id.search_view)!!.setQuery("5035550142", false)
        activity.findViewById<View>(R.id.ic_search)!!.performClick()
        activity.reach(R.id.resultFragment)
        // The search reaches the result screen and the credit count stays 0, which is only
        // expected while the weekly period runs.
        assertEquals(0, prefs.pointCredit)

        activity.onBackPressed()
        // Page 2 of home's pager is expected to hold the email search, which the wait below checks
        // through icSearch.
        activity.reach(R.id.homeFragment).findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 2
        waitFor("email page") { activity.findViewById<View>(R.id.icSearch)?.isShown == true }
        activity.findViewById<EditText>(R.id.editText)!!.setText("dana.whitfield@example.com")
        activity.findViewById<View>(R.id.icSearch)!!.performClick()
        activity.reach(R.id.emailResultFragment)
        assertEquals(0, prefs.pointCredit)
    }

    /** Starts signed in with [credits], goes home → settings → credits and returns the two listed rows. */
    private fun openCredits(credits: Int): List<View> {
        // startSignedIn writes the token and the credits before the activity is built.
        activity = startSignedIn(credits)
        activity.reach(R.id.homeFragment)
        // The settings button sits on home's phone page, so the wait lasts until that page is
        // shown.
        waitFor("phone page") { activity.findViewById<View>(R.id.settings)?.isShown == true }
        activity.findViewById<View>(R.id.settings)!!.performClick()
        activity.reach(R.id.settingsFragment).findViewById<View>(R.id.cv_credits)!!.performClick()
        val list = activity.reach(R.id.creditsFragment).findViewById<RecyclerView>(R.id.rcv_deals)!!
        // The offers arrive after the screen opens; the rows are read only once both are laid out.
        waitFor("two subscriptions") { list.childCount == 2 }
        // With exactly two children, child index matches list position: 0 is monthly, 1 is weekly.
        return (0 until 2).map { list.getChildAt(it) }
    }
}

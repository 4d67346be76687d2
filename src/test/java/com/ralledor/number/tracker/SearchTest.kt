/*
 * Exercises the three search pages of home's ViewPager: phone with the US country code, name, and
 * email. startHome signs in with a given number of credits and waits until the pager has built the
 * phone and name pages. page<T> finds a page's view through the nav host and HomeFragment, and
 * showPage swipes to a page by index and waits until it is shown. The tests check refusals that
 * stay on home, the credit count before and after a search, and which person the result screen
 * shows.
 */
package com.ralledor.number.tracker

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.hbb20.CountryCodePicker
import com.ralledor.number.tracker.ui.home.HomeFragment
import com.ralledor.number.tracker.ui.main.MainActivity
import com.ralledor.number.tracker.ui.newhome.EmailSearchFragment
import com.ralledor.number.tracker.ui.newhome.NameSearchFragment
import com.ralledor.number.tracker.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 4, 6 and 7: the phone (US), name and email pages of home. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    /**
     * Set by startHome, which each test calls first.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    private fun startHome(credits: Int) {
        activity = startSignedIn(credits)
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // As on a device, the pager has laid out its first page and the neighbour page before any search.
        waitFor("home") { page<SearchFragment>() != null && page<NameSearchFragment>() != null }
    }

    /** The view of home's page of type [T], once it is shown. */
    private inline fun <reified T : Fragment> page(): View? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view

    /**
     * Index 1 is the name page and 2 the email page, as the tests use them.
     */
    private inline fun <reified T : Fragment> showPage(index: Int): View {
        activity.requireViewById<ViewPager>(R.id.view_pager).currentItem = index
        waitFor("page $index") { page<T>()?.isShown == true }
        return page<T>()!!
    }

    /**
     * Texts currently shown anywhere in the window.
     */
    private fun shown() = shownTexts(activity.window.decorView)

    @Test
    fun usPhoneSearchTakesOneCreditAndWithoutCreditAsksToBuy() {
        startHome(credits = 1)
        val page = page<SearchFragment>()!!
        page.requireViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        // The page is looked up again on every call: after returning home its view can be a new
        // one, and the page val above would still point at the old one.
        fun search(number: String) {
            page<SearchFragment>()!!.requireViewById<SearchView>(R.id.search_view).setQuery(number, false)
            page<SearchFragment>()!!.requireViewById<View>(R.id.ic_search).performClick()
        }

        search("5035550000")
        waitFor("no records") { ShadowToast.showedToast(string(R.string.no_records_found_search)) }
        // A search with no records keeps the single credit.
        assertEquals(1, prefs.pointCredit)

        search("5035550142")
        waitFor("result") { nav.currentDestination?.id == R.id.resultFragment && "Dana Marie Whitfield" in shown() }
        assertFalse("Marcus Lee Whitfield" in shown())
        // The credit can be taken after the result shows, so the check waits for the change before
        // asserting the exact value.
        waitFor("credit taken") { prefs.pointCredit != 1 }
        // One credit, however many search pages home's pager keeps alive (here phone and name).
        assertEquals(0, prefs.pointCredit)

        activity.requireViewById<View>(R.id.textView2).performClick()
        waitFor("home again") { page<SearchFragment>()?.isShown == true }
        search("5035550142")
        // With no credit left, a buy dialog opens instead of the result, home stays current and
        // the count stays at 0, not -1.
        waitFor("buy dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(string(R.string.alert_need_buy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(0, prefs.pointCredit)
    }

    @Test
    fun nameSearchNeedsEveryFieldAndFindsThePersonInThatCity() {
        startHome(credits = 5)
        val page = showPage<NameSearchFragment>(1)
        page.requireViewById<EditText>(R.id.edt_name).setText("James")
        page.requireViewById<EditText>(R.id.edt_last).setText("Okafor")
        // The exact list entry for Texas, as the dropdown would offer it.
        val texas = activity.resources.getStringArray(R.array.states_array).first { it.startsWith("Texas") }
        // false sets the text without filtering, so no dropdown opens over the page.
        page.requireViewById<AutoCompleteTextView>(R.id.states_edt).setText(texas, false)
        page.requireViewById<View>(R.id.ic_search).performClick()
        // With the city still empty, the search is refused with a toast.
        waitFor("empty city refused") { ShadowToast.showedToast(string(R.string.toast_data_is_empty)) }

        page.requireViewById<EditText>(R.id.edt_city).setText("Austin")
        page.requireViewById<View>(R.id.ic_search).performClick()
        waitFor("result") { nav.currentDestination?.id == R.id.resultFragment && "James Tobi Okafor" in shown() }
        // Only the person in Austin is shown, not the other James Okafor.
        assertFalse("James Adebayo Okafor" in shown())

        // A state typed by hand, not picked from the list, is searched as typed.
        activity.requireViewById<View>(R.id.textView2).performClick()
        waitFor("home again") { page<NameSearchFragment>()?.isShown == true }
        // A fresh lookup, because the page's view may have been rebuilt after coming back.
        val again = page<NameSearchFragment>()!!
        again.requireViewById<EditText>(R.id.edt_name).setText("James")
        again.requireViewById<EditText>(R.id.edt_last).setText("Okafor")
        // "TX" is not an entry in states_array.
        again.requireViewById<AutoCompleteTextView>(R.id.states_edt).setText("TX", false)
        again.requireViewById<EditText>(R.id.edt_city).setText("Austin")
        again.requireViewById<View>(R.id.ic_search).performClick()
        waitFor("result again") { nav.currentDestination?.id == R.id.resultFragment && "James Tobi Okafor" in shown() }
    }

    @Test
    fun emailSearchRefusesMalformedAddressAndOpensEmailResult() {
        startHome(credits = 5)
        val page = showPage<EmailSearchFragment>(2)
        page.requireViewById<EditText>(R.id.editText).setText("dana.whitfield@")
        page.requireViewById<View>(R.id.icSearch).performClick()
        waitFor("refused") { ShadowToast.showedToast("Invalid format") }
        // A malformed address never leaves home.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        page.requireViewById<EditText>(R.id.editText).setText("dana.whitfield@example.com")
        page.requireViewById<View>(R.id.icSearch).performClick()
        waitFor("email result") { nav.currentDestination?.id == R.id.emailResultFragment && "Dana Whitfield" in shown() }
    }
}

/*
 * Drives the app from a signed-in home screen through a phone search on its first page, opens the
 * result's Person details, and checks what that page shows and does. openPersonDetails must run
 * first, because it sets activity and nav, which every helper and assertion reads. The first test
 * checks an Australian number and leaving the page early. The second test, run in a New York time
 * zone, checks the dial and save intents and the move to extended search.
 */
package com.ralledor.number.tracker

import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.hbb20.CountryCodePicker
import com.ralledor.number.tracker.ui.home.HomeFragment
import com.ralledor.number.tracker.ui.main.MainActivity
import com.ralledor.number.tracker.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 5 and 9: an international number found from home's phone page, its Person details and their actions. */
@RunWith(RobolectricTestRunner::class)
class PersonDetailsTest : AppTest() {
    /**
     * Set by openPersonDetails, so each test calls that before using activity or nav.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /**
     * Walks the nav host to HomeFragment and then to its SearchFragment, and returns null until
     * both exist and the page has a view. That is why it serves as a wait condition.
     */
    private fun searchPage(): View? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<SearchFragment>()?.firstOrNull()?.view

    /** Signed in with credits, home's phone page searches [number] in [country]; its Result row opens Person details. */
    private fun openPersonDetails(country: String, number: String, name: String) {
        activity = startSignedIn(credits = 5)
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        waitFor("home") { searchPage() != null }
        val page = searchPage()!!
        // The country is set before the query: "AU" with "491570156" gives the number
        // "+61491570156" that the page shows later.
        page.requireViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode(country)
        // false only fills the field; the search starts with the ic_search click below.
        page.requireViewById<SearchView>(R.id.search_view).setQuery(number, false)
        page.requireViewById<View>(R.id.ic_search).performClick()
        // Both conditions are needed, because the destination can change before the result list
        // shows the name.
        waitFor("result") { nav.currentDestination?.id == R.id.resultFragment && name in shownTexts(activity.window.decorView) }
        // Looked up across the whole window, so this taps the first view with that id, which is
        // the Result row.
        activity.requireViewById<View>(R.id.card).performClick()
        waitFor("person details") { nav.currentDestination?.id == R.id.personDetailsFragment }
    }

    /**
     * Reads from the whole window, so each id used with it must be on the page that is currently
     * shown.
     */
    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun internationalNumberOpensResultThenPersonDetails() {
        openPersonDetails("AU", "491570156", "Mia Kowalski")
        assertEquals("Mia Kowalski", text(R.id.tv_name))
        assertEquals("+61491570156", text(R.id.tv_number))
        assertEquals("Southern Cross Mobile", text(R.id.tv_carrier))
        assertEquals("No", text(R.id.tv_whatsapp))
        // Her address is blank: the location stands in for it.
        assertEquals("Brisbane, Queensland, Australia", text(R.id.tv_address))
        // Leaving before the page's keyboard timer runs out is safe.
        activity.requireViewById<View>(R.id.ic_back).performClick()
        waitFor("result again") { nav.currentDestination?.id == R.id.resultFragment }
        // Moves the main looper's clock 200 ms forward, so delayed work that the left page had
        // posted runs now; the test fails if it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun personDetailsDialSaveAndExtendedSearch() = inZone("America/New_York") {
        openPersonDetails("GB", "7700900123", "Oliver Bennett")
        assertEquals("Yes", text(R.id.tv_whatsapp))
        // The shown address is street, city and region, with the postcode in parentheses at the
        // end.
        assertEquals("12 Kirkstall Road, Leeds, West Yorkshire, (LS3 1HD)", text(R.id.tv_address))
        // The shadow records every started activity, and nextStartedActivity hands them out in
        // order, so the dial intent is read before the save intent.
        val started = shadowOf(activity)

        activity.requireViewById<View>(R.id.ic_call).performClick()
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is dialled with its country code, as the details page shows it.
        assertEquals("tel:+447700900123", dial.dataString)

        activity.requireViewById<View>(R.id.ic_save).performClick()
        val insert = started.nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.type)
        assertEquals("+447700900123", insert.getCharSequenceExtra(ContactsContract.Intents.Insert.PHONE).toString())

        activity.requireViewById<View>(R.id.ll_search).performClick()
        // The wait also needs "Public Notice" on screen, because the destination changes before
        // the records are drawn.
        waitFor("extended search") {
            nav.currentDestination?.id == R.id.extendedSearchFragment && "Public Notice" in shownTexts(activity.window.decorView)
        }
        val shown = shownTexts(activity.window.decorView)
        assertEquals("+447700900123", text(R.id.tv_number))
        // The extended answer holds two records for the same person, and each row shows the name.
        assertEquals(2, shown.count { it == "Oliver Bennett" })
        // filter keeps screen order, so this also checks that Breach Record is listed above Public
        // Notice.
        assertEquals(listOf("Breach Record", "Public Notice"), shown.filter { it == "Breach Record" || it == "Public Notice" })
        // Reported days read the same in a zone behind UTC.
        assertEquals(listOf("2021-08-14", "2018-02-03"), shown.filter { it.startsWith("20") })
    }
}

/*
 * Fetches a number search through HomeRepository, then starts the app and navigates straight to
 * the result screen with that search as argument. Tapping the first result opens the extended
 * details screen, where the person's fields are checked. The phone, address and email lists share
 * the addressesFragment destination and its rcvAddresses list, and their title tells them apart.
 * Each list's row icon does something different: it starts a contact-insert intent, starts a map
 * view intent, or opens the email search with the address filled in. back returns to details
 * between lists.
 */
package com.ralledor.number.tracker

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.ui.home.HomeFragmentDirections
import com.ralledor.number.tracker.ui.home.HomeRepository
import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: Result → Extended details → the list screen of numbers, addresses and emails. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest : AppTest() {
    private lateinit var activity: MainActivity
    /**
     * Looked up again on each use, so it always follows the current activity.
     */
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * The host's primary navigation fragment is the screen now shown, so it changes after every
     * navigation.
     */
    private val page: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the current screen's view and throws if the id is not found there.
     */
    private fun <T : View> view(id: Int): T = page.requireView().findViewById<T>(id)!!

    /** Taps view [target] in row [index] of the current screen's list [list]. */
    private fun tapRow(list: Int, index: Int, target: Int) {
        val rv = view<RecyclerView>(list)
        // A row has a view holder only once it is bound and laid out, so the tap waits for it.
        waitFor("row $index") { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(target)!!.performClick()
    }

    private fun rowTexts(list: Int): List<String> {
        val rv = view<RecyclerView>(list)
        // Waits until every item has a child view, so shownTexts sees all rows and not just the
        // first ones drawn.
        waitFor("rows") { rv.adapter != null && rv.childCount == rv.adapter!!.itemCount }
        return shownTexts(rv)
    }

    private fun open(row: Int, destination: String) {
        view<View>(row).performClick()
        // All three lists land on the same destination, so the title check below is what tells
        // them apart.
        waitFor(destination) { nav.currentDestination?.id == R.id.addressesFragment && page.view != null }
        assertEquals(destination, view<TextView>(R.id.tvTitle).text.toString())
    }

    private fun back() {
        view<View>(R.id.tvBack).performClick()
        // tvBack is expected to return to the details screen and not further.
        waitFor("details again") { nav.currentDestination?.id == R.id.extendedDetailsFragment && page.view != null }
    }

    @Test
    fun resultRowOpensDetailsAndItsListsLeadOn() {
        // The search comes from the stub server through the repository before the activity exists.
        val search = GlobalContext.get().get<HomeRepository>()
            .sendNumberSearch("+15035550142", "key", "1", "0", "", "", "", "").await().data!!
        activity = startSignedIn()
        waitFor("home") { nav.currentDestination?.id == R.id.homeFragment }
        // The search screens are skipped by passing the search directly as the result screen's
        // argument.
        nav.navigate(HomeFragmentDirections.actionHomeFragmentToResultFragment(search))
        waitFor("result") { nav.currentDestination?.id == R.id.resultFragment && page.view != null }

        tapRow(R.id.rcvResult, 0, R.id.card)
        waitFor("details") { nav.currentDestination?.id == R.id.extendedDetailsFragment && page.view != null }
        assertEquals("Dana Marie Whitfield", view<TextView>(R.id.tv_name).text.toString())
        assertEquals("DOB: 1984-03-17", view<TextView>(R.id.tv_dob).text.toString())
        assertEquals("1420 NW Alder Lane, Portland, OR 97209", view<TextView>(R.id.tvAddress1).text.toString())
        assertEquals("Riverbend Health Clinic", view<TextView>(R.id.tv_employer1).text.toString())
        assertEquals("Registered Nurse", view<TextView>(R.id.tv_occupation1).text.toString())
        assertEquals("1 more", view<TextView>(R.id.moreEmail).text.toString())

        open(R.id.vlPhone, "Phone Numbers")
        assertTrue(rowTexts(R.id.rcvAddresses).containsAll(listOf("Dana Whitfield", "Whitfield Residence")))
        tapRow(R.id.rcvAddresses, 0, R.id.imageView3)
        // Robolectric returns and removes the oldest intent not yet read, here the one the icon
        // started.
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.type)
        assertEquals("Dana Whitfield", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("+15035550142", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        back()

        open(R.id.vlAddress, "Addresses")
        assertTrue(rowTexts(R.id.rcvAddresses).contains("88 Birch Court Apt #3, Eugene, OR 97401"))
        // Row 1 of the address list is the one with "#" in it.
        tapRow(R.id.rcvAddresses, 1, R.id.imageView3)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The whole address reaches the map search, "#" included.
        assertEquals("88 Birch Court Apt #3, Eugene, OR 97401", map.data!!.getQueryParameter("q"))
        // The query is checked above, so only the part before "?" is compared here.
        assertEquals("http://maps.google.co.in/maps", map.data.toString().substringBefore("?"))
        back()

        open(R.id.vlEmail, "Emails")
        assertEquals(listOf("dana.whitfield@example.com", "dmw84@example.net", "whitfield.family@example.org"),
            rowTexts(R.id.rcvAddresses))
        tapRow(R.id.rcvAddresses, 1, R.id.imageView3)
        // The email icon navigates inside the app instead of starting an activity.
        waitFor("email search") { nav.currentDestination?.id == R.id.emailSearchFragment && page.view != null }
        assertEquals("dmw84@example.net", view<EditText>(R.id.editText).text.toString())
    }
}

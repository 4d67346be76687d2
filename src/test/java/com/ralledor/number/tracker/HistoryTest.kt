/*
 * Stores three past searches through HomeRepository, a phone search, a name search and an email
 * search, then starts the app and opens the history page of home's pager. It checks that each list
 * shows its search and that the email row shows the search time formatted for the device zone. It
 * opens the first row of each list and returns to history each time. Finally it confirms the clear
 * dialog and checks that every list and its label are gone. The whole test runs inside inZone, so
 * parsing, formatting and the app itself see the same default time zone.
 */
package com.ralledor.number.tracker

import android.app.AlertDialog
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.ui.home.HomeRepository
import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Locale

/** Job 10: the history page lists past phone, name and email searches, opens them, and clears them. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTest() {
    private lateinit var activity: MainActivity
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /**
     * Found through the activity, so it works on whichever screen currently holds the id.
     */
    private fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id)!!

    /** The shown texts of list [id] once its stored rows have arrived and are all laid out. */
    private fun rows(id: Int): List<String> {
        // Unlike an empty list, stored rows must have arrived and all of them must be laid out
        // before texts are read.
        waitFor("rows") { list(id).let { it.adapter != null && it.adapter!!.itemCount > 0 && it.childCount == it.adapter!!.itemCount } }
        return shownTexts(list(id))
    }

    private fun openHistory() {
        // The pager may appear after the destination changes, so both are awaited.
        waitFor("home") { nav.currentDestination?.id == R.id.homeFragment && activity.findViewById<View>(R.id.view_pager) != null }
        // Page 3 is expected to be history, which the wait for rcv_email checks.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 3
        waitFor("history") { activity.findViewById<View>(R.id.rcv_email)?.isShown == true }
    }

    private fun tapFirst(id: Int, destination: Int, shown: String) {
        waitFor("row") { list(id).findViewHolderForAdapterPosition(0) != null }
        list(id).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
        // The result screen must show the stored name before leaving, which shows the row opened
        // the stored search and not an empty one.
        waitFor("stored result") { nav.currentDestination?.id == destination && rows(R.id.rcvResult).contains(shown) }
        // textView2 is expected to lead back home, where openHistory picks up again.
        activity.findViewById<View>(R.id.textView2)!!.performClick()
        openHistory()
    }

    @Test
    fun pastSearchesAppearOpenAndClear() = inZone("America/New_York") {
        val repository = GlobalContext.get().get<HomeRepository>()
        assertEquals(Status.SUCCESS, repository.sendNumberSearch("+15035550142", "key", "1", "0", "", "", "", "").await().status)
        assertEquals(Status.SUCCESS, repository.sendNumberSearch("", "key", "1", "1", "James", "Okafor", "TX", "Austin").await().status)
        val email = repository.sendEmailSearch("key", "1", "rosa.delgado@example.com").await()
        assertEquals(Status.SUCCESS, email.status)
        // The email row shows the time of the search in the device's zone.
        val searched = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).parse(email.data!!.results!![0].searchDate!!)!!
        val searchedAt = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(searched)
        activity = startSignedIn()
        openHistory()
        // Each list may show other texts as well, so only the texts naming the searched person are
        // compared, and exactly one is expected.
        assertEquals(listOf("Dana Marie Whitfield"), rows(R.id.rcv_phone).filter { "Whitfield" in it })
        assertEquals(listOf("James Tobi Okafor"), rows(R.id.rcv_name).filter { "Okafor" in it })
        assertEquals(listOf("Rosa Delgado"), rows(R.id.rcv_email).filter { "Delgado" in it })
        assertTrue(searchedAt in rows(R.id.rcv_email))

        tapFirst(R.id.rcv_phone, R.id.resultFragment, "Dana Marie Whitfield")
        tapFirst(R.id.rcv_name, R.id.resultFragment, "James Tobi Okafor")
        tapFirst(R.id.rcv_email, R.id.emailResultFragment, "Rosa Delgado")

        activity.findViewById<View>(R.id.clear)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(string(R.string.alert_clear_history), shadowOf(dialog).message.toString())
        // The positive button confirms the clear; the test expects nothing to be removed before
        // it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // All three adapters must be empty before the screen is read.
        waitFor("cleared") { listOf(R.id.rcv_phone, R.id.rcv_name, R.id.rcv_email).all { list(it).adapter!!.itemCount == 0 } }
        // The section labels are expected to be hidden too once their lists are empty.
        val gone = listOf("Dana Marie Whitfield", "James Tobi Okafor", "Rosa Delgado",
            string(R.string.label_names), string(R.string.label_phones), string(R.string.label_emails))
        // shownTexts skips views that are not shown, so hidden labels drop out of this list.
        val shown = shownTexts(activity.window.decorView)
        assertEquals(emptyList<String>(), shown.filter { it in gone })
    }
}

/*
 * Exercises the app's Room tables through their DAOs, RemoteDataSource's error results, and
 * HomeRepository. Each DAO's getAll LiveData is observed with watch, and waitFor runs the main
 * looper until the observed values match. The database, the remote source and the repository all
 * come from the Koin graph that the activity-free setup still starts. The repository test expects
 * failed searches to store nothing. It expects two successful searches to land in the
 * contact-search table and sendNumber to add one row to the number table.
 */
package com.ralledor.number.tracker

import androidx.lifecycle.LiveData
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.data.local.db.AppDataBase
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.CarrierNumber
import com.ralledor.number.tracker.models.ContactResult
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.ContactSearchCriteria
import com.ralledor.number.tracker.models.DataNumber
import com.ralledor.number.tracker.models.EmailResult
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.GeoNumber
import com.ralledor.number.tracker.models.LocationNumber
import com.ralledor.number.tracker.models.NumberResponse
import com.ralledor.number.tracker.models.OtherNumbers
import com.ralledor.number.tracker.models.ProfileNumber
import com.ralledor.number.tracker.models.TimeZoneNumber
import com.ralledor.number.tracker.ui.home.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** The app's Room database, its RemoteDataSource's error branches and HomeRepository's branches. */
@RunWith(RobolectricTestRunner::class)
class DataTest : AppTest() {
    /**
     * Looked up from Koin on every use rather than kept in a field.
     */
    private val db get() = GlobalContext.get().get<AppDataBase>()

    /** The latest value of [this], observed from now on. */
    private fun <T> LiveData<T>.watch(): () -> T? {
        // Stays null until the LiveData's first value, so callers wait for non-null before
        // trusting it.
        var last: T? = null
        // The observer is never removed; it keeps updating last for the rest of the test.
        observeForever { last = it }
        return { last }
    }

    /** Rows stored in the three tables, read through their DAOs. */
    private fun rows(): Int {
        val tables = listOf(db.searchContactsDao().getAll().watch(), db.emailContactsDao().getAll().watch(),
            db.numberContactsDao().getAll().watch())
        // Each getAll has delivered at least once, so a size of zero means the table really is
        // empty.
        waitFor("tables") { tables.all { it() != null } }
        return tables.sumOf { it()!!.size }
    }

    @Test
    fun daosStoreReadAndClearTheThreeTables() {
        // Filled nested models, used to check that lists and nested objects round-trip through the
        // table.
        val result = ContactResult(0, 0, listOf(AddressModelItem(0, "2016", "1420 NW Alder Lane", "2024")), "1984-03-17",
            "0", "+15035550142", listOf("dana.whitfield@example.com"), null, "Clinic", null, null, "Dana Marie Whitfield",
            null, listOf(OtherNumbers(phoneNumber = "5035550142")), listOf("Marcus Whitfield"), "2024-01-02T03:04:05-006")
        val criteria = ContactSearchCriteria(0, "key", "", "", "", "+15035550142", "0", "", "1")
        val search = ContactSearch(0, "0", "2024-01-02 03:04 AM", "+15035550142", listOf(result), criteria,
            null, null, null, null, null, null, null, null, null, null, null, true, null)
        val email = EmailSearch(results = listOf(EmailResult(firstName = "Rosa", lastName = "Delgado", recordId = 5)), searchCost = 1.5)
        val number = NumberResponse(7, DataNumber(7, "1420 NW Alder Lane", CarrierNumber(7, "Cascade Wireless"),
            LocationNumber(7, "Portland", GeoNumber(null, "45.5", "-122.6"), "OR", "97209", TimeZoneNumber(7, "10:15")),
            "female", null, "mobile", "Dana Whitfield", ProfileNumber(null, "BSc", null)), "2024", "+15035550142")
        // Observers are attached before the inserts, so the waits below see the tables change.
        val searches = db.searchContactsDao().getAll().watch()
        val emails = db.emailContactsDao().getAll().watch()
        val numbers = db.numberContactsDao().getAll().watch()
        // DAO calls run off the test's main thread, where Room refuses queries by default.
        runBlocking(Dispatchers.IO) {
            db.searchContactsDao().insert(search)
            // A second row with the nullable fields cleared checks that nulls are stored as nulls.
            db.searchContactsDao().insert(search.copy(wa_available = null, results = null, searchCriteria = null))
            db.emailContactsDao().insert(email)
            db.numberContactsDao().insert(number)
        }
        waitFor("stored") { searches()?.size == 2 && emails()?.size == 1 && numbers()?.size == 1 }
        // The two searches are expected back in insertion order.
        val (first, second) = searches()!!
        // Ids are given by the database on insert, so both start above 0 and rise.
        assertTrue(first.Id > 0 && second.Id > first.Id)
        // Copying in the generated Id makes every other field of the inserted object take part in
        // the comparison.
        assertEquals(search.copy(Id = first.Id), first)
        assertEquals(Triple(null, null, null), Triple(second.wa_available, second.results, second.searchCriteria))
        assertEquals(email.copy(Id = emails()!![0].Id), emails()!![0])
        // This model carries its own id, 7, and is expected back unchanged.
        assertEquals(number, numbers()!![0])

        // Only the row passed in is removed; the second stays.
        runBlocking(Dispatchers.IO) { db.searchContactsDao().deleteAll(listOf(first)) }
        waitFor("one deleted") { searches()?.map { it.Id } == listOf(second.Id) }
        runBlocking(Dispatchers.IO) {
            // Each of the three clear calls empties one table, and all three are needed for the
            // check below.
            db.deleteDbDao().deleteContactSearch()
            db.deleteDbDao().deleteEmailSearch()
            db.deleteDbDao().deleteNumberSearch()
        }
        waitFor("all cleared") { searches()!!.isEmpty() && emails()!!.isEmpty() && numbers()!!.isEmpty() }
    }

    @Test
    fun httpErrorGivesAnErrorWithItsCode() = runBlocking<Unit> {
        // This number is one the stub server answers with 404.
        val answer = remote.sendIntNumber(part("+449999999999"), part("1"))
        assertEquals(Status.ERROR, answer.status)
        assertEquals(404, answer.code)
        assertEquals(null, answer.data)
        // The message is expected to begin with the HTTP code.
        assertTrue(answer.message!!.startsWith("404"))
    }

    @Test
    fun failedCallGivesAnErrorWithoutCode() = runBlocking<Unit> {
        // Binding port 0 gets a free port and use closes it at once, so nothing listens there.
        val closed = ServerSocket(0).use { it.localPort }
        // The app's client is expected to read this property for the next call, sending it to the
        // closed port.
        System.setProperty("numbertracker.api.url", "http://localhost:$closed/")
        val answer = remote.signIn(part("a@example.com"), part("password1"))
        assertEquals(Status.ERROR, answer.status)
        // The call never gets an HTTP response, so there is no code, only a message.
        assertEquals(null, answer.code)
        assertTrue(answer.message!!.isNotEmpty())
    }

    @Test
    fun repositoryStoresOnlyFoundSearches() {
        val repository = GlobalContext.get().get<HomeRepository>()
        // Each of these searches finds nothing; each is expected to become an error with no data,
        // message or code.
        val misses = listOf(
            repository.sendNumberSearch("+12025550100", "key", "1", "0", "", "", "", "").await(),
            repository.sendNumberSearch("", "key", "1", "1", "Nobody", "Known", "OR", "Salem").await(),
            repository.sendEmailSearch("key", "1", "nobody@example.com").await(),
            repository.sendIntNumber("+449999999999", "int", "1").await())
        // List(4) builds four equal errors, so one comparison covers every miss.
        assertEquals(List(4) { Resource.error<Any>(null, null, null) }, misses)
        // A failed sendNumber keeps its code, so it is checked apart from the misses.
        assertEquals(404, repository.sendNumber("+12025550100").await().code)
        // Failed searches wrote no row to any table.
        assertEquals(0, rows())

        assertEquals(Status.SUCCESS, repository.sendNumberSearch("+15125550163", "key", "1", "0", "", "", "", "").await().status)
        assertEquals(Status.SUCCESS, repository.sendIntNumber("+61491570156", "int", "1").await().status)
        assertEquals(Status.SUCCESS, repository.sendNumber("+15125550163").await().status)
        val stored = db.searchContactsDao().getAll().watch()
        // The phone search and the international search go to the same table; sendNumber writes
        // elsewhere.
        waitFor("stored") { stored()?.size == 2 }
        val (phone, int) = stored()!!
        // search_kind records which kind of search made the row: "0" for phone and "int" for the
        // international one.
        assertEquals(listOf("0", "+15125550163"), listOf(phone.search_kind, phone.query))
        assertEquals(listOf("James Tobi Okafor", "+15125550163", "0"),
            phone.results!![0]!!.let { listOf(it.full_name, it.search_query, it.search_type) })
        assertEquals(listOf("int", "+61491570156", "Mia Kowalski", false), listOf(int.search_kind, int.query, int.name, int.wa_available))
        // Two contact-search rows plus one number row; the email table is still empty.
        assertEquals(3, rows())
    }
}

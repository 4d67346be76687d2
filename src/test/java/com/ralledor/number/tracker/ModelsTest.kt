/*
 * Checks two paths the app's models take: through a Parcel, and through the Moshi adapters that
 * decode the server's answers. parcelled packs a value into a Bundle, writes the Bundle to a
 * Parcel, rewinds and reads it back. The first test needs every sample, whether filled or mostly
 * null, to equal its copy. The second test calls each remote endpoint and checks fields deep
 * inside the decoded objects. The third feeds broken JSON straight to the adapters of the app's
 * own Moshi and expects JsonDataException.
 */
package com.ralledor.number.tracker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.CarrierNumber
import com.ralledor.number.tracker.models.ContactResult
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.ContactSearchCriteria
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.models.DataNumber
import com.ralledor.number.tracker.models.EmailResult
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.GeoNumber
import com.ralledor.number.tracker.models.ImageNumber
import com.ralledor.number.tracker.models.IntNumberModel
import com.ralledor.number.tracker.models.LocalContactDetail
import com.ralledor.number.tracker.models.LocationNumber
import com.ralledor.number.tracker.models.NumberResponse
import com.ralledor.number.tracker.models.OtherNumbers
import com.ralledor.number.tracker.models.ProfileNumber
import com.ralledor.number.tracker.models.TimeZoneNumber
import com.ralledor.number.tracker.ui.newhome.AddressesFragmentArgs
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The models passed between screens survive a parcel; the JsonAdapters read the server's answers and refuse broken ones. */
@RunWith(RobolectricTestRunner::class)
class ModelsTest : AppTest() {

    /** Through a Bundle, as navigation arguments travel: the static CREATOR is looked up by name. */
    private fun <T : Parcelable> parcelled(value: T): T? {
        // The Parcel comes from a shared pool, so it is recycled once the Bundle has been read out
        // of it.
        val parcel = Parcel.obtain()
        // putParcelable records the value's class name with its fields, so reading back has to
        // find that class and use its CREATOR, as a real screen change does.
        Bundle().apply { putParcelable("v", value) }.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; without the rewind readBundle would start past
        // the data.
        parcel.setDataPosition(0)
        // Passing the test's class loader lets the Bundle resolve the app's model classes when
        // getParcelable unpacks the value.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        // readBundle copies the bytes into the Bundle's own parcel, so the source can go back to
        // the pool before getParcelable runs.
        parcel.recycle()
        // The untyped getParcelable is deprecated from API 33 on; here it is still the plain way
        // to read the value back.
        @Suppress("DEPRECATION")
        return bundle.getParcelable("v")
    }

    /**
     * Each round trip passes only if the model's equals holds between the original and its copy,
     * so a field that is written but not read back, or read in the wrong order, fails here.
     */
    @Test
    fun modelsSurviveParcels() {
        val address = AddressModelItem(3, "2016-04-01", "1420 NW Alder Lane, Portland, OR 97209", "2024-11-30")
        val number = OtherNumbers(4, "Cascade Wireless", "wireless", "Portland", "Multnomah", "Dana Whitfield",
            "5035550142", "mobile", "OR", "America/Los_Angeles")
        val result = ContactResult(1, 7, listOf(address), "1984-03-17", "0", "+15035550142", listOf("a@example.com"),
            listOf("Dana Harper"), "Clinic", "Public Records", null, "Dana Marie Whitfield", "Nurse", listOf(number),
            listOf("Marcus"), "2024-01-02T03:04:05-006")
        val criteria = ContactSearchCriteria(0, "key", "Portland", "Dana", "Whitfield", "", "1", "OR", "5")
        val timeZone = TimeZoneNumber(2, "10:15")
        // Filled and null-filled forms of the same type check that present and absent fields both
        // survive. The null element in the results list checks that a null inside a list keeps its
        // place.
        val samples = listOf<Parcelable>(
            ContactSearch(9, "0", "2024-01-02 03:04 AM", "+15035550142", listOf(result, null), criteria,
                null, null, null, null, null, null, null, null, null, null, null, true, null),
            ContactSearch(0, "int", null, "+447700900123", null, null, "12 Kirkstall Road", "Northwave Mobile", "Leeds",
                "United Kingdom", "o@example.co.uk", "Leeds", "Oliver Bennett", "mobile", "iVBOR", "West Yorkshire",
                "Europe/London", false, "LS3 1HD"),
            EmailSearch(5, 1, listOf(EmailResult(firstName = "Rosa", lastName = "Delgado", recordId = null, dataID = 5)),
                0.5, "01-02-2024 03:04", "id", "2", "200", "OK"),
            IntNumberModel("addr", "carrier", "Leeds", "UK", "e@example.com", "loc", "Oliver", "mobile", "pic",
                "state", "Europe/London", null, "LS3", "+447700900123"),
            IntNumberModel(null, null, null, null, null, null, null, null, null, null, null, true, null, null),
            LocalContactDetail("Dana", "1984-03-17", "Clinic", "Nurse", "Public Records", "", listOf(address),
                listOf("a@example.com", "b@example.net"), listOf(number, OtherNumbers()), listOf("Marcus"), null, "1"),
            LocalContactDetail(null, null, null, null, null, null, null, null, null, null, listOf("Alias"), null),
            LocationNumber(1, "Portland", GeoNumber(null, "45.5", "-122.6"), "OR", "97209", timeZone),
            LocationNumber(null, null, null, null, null, TimeZoneNumber(null, null)),
            NumberResponse(1, DataNumber(1, "addr", CarrierNumber(null, "Cascade"), LocationNumber(1, "Portland", null,
                "OR", "97209", timeZone), "female", ImageNumber(1, "m", "s"), "mobile", "Dana", ProfileNumber(null, "BSc", "x")),
                "2024", "+15035550142")
        )
        // The loop stops at the first sample whose copy differs, and the message shows both
        // values.
        for (sample in samples) assertEquals(sample, parcelled(sample))

        // These are the generated Safe Args for the addresses screen, carried as arrays of
        // parcelables with a null email.
        val args = AddressesFragmentArgs("Phone Numbers", arrayOf(address, AddressModelItem()), null, arrayOf(number))
        val parcel = Parcel.obtain()
        args.toBundle().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = AddressesFragmentArgs.fromBundle(parcel.readBundle()!!)
        assertEquals("Phone Numbers", back.title)
        // Arrays compare by identity in equals, so assertArrayEquals compares the elements one by
        // one instead.
        assertArrayEquals(args.addresses, back.addresses)
        assertEquals(null, back.email)
        assertArrayEquals(args.numbers, back.numbers)
    }

    /**
     * The explicit Unit keeps the test method's return type void, which JUnit 4 requires, whatever
     * the last expression yields.
     */
    @Test
    fun adaptersReadTheServersAnswers() = runBlocking<Unit> {
        // .data!! fails the test outright if the call came back without a decoded body.
        val phone = remote.sendNumberSearch(part("+15035550142"), part("key"), part("1"), part("0"),
            part(""), part(""), part(""), part("")).data!!
        // single() also fails if the answer holds more or fewer than one person, and !! fails if
        // that one entry is null.
        val dana = phone.results!!.single()!!
        assertEquals("Dana Marie Whitfield", dana.full_name)
        // Index 1 checks that a list keeps its order and that the nested objects at that position
        // are decoded.
        assertEquals("88 Birch Court Apt #3, Eugene, OR 97401", dana.addresses!![1].fulladdress)
        assertEquals("Whitfield Residence", dana.othernumbers!![1].listingName)
        assertEquals(listOf("Dana Harper", "Dana M Whitfield"), dana.akalist)
        assertEquals("0", phone.searchCriteria!!.search_type)

        val email = remote.sendEmailSearch(part("key"), part("1"), part("2"), part("rosa.delgado@example.com")).data!!
        assertEquals(1, email.records)
        assertEquals("Delgado", email.results!![0].lastName)
        // A delta of 0.0 requires the cost to be exactly zero.
        assertEquals(0.0, email.searchCost!!, 0.0)

        val int = remote.sendIntNumber(part("+447700900123"), part("1")).data!!
        assertEquals("Oliver Bennett", int.name)
        assertEquals(true, int.wa_available)
        // A field missing from the answer reads as null rather than failing.
        assertEquals(null, int.results)

        val dead = remote.extendedSearch(part("+447700900123")).data!!
        // Both records have the same first name, and both are kept: equal entries are not merged.
        assertEquals(listOf("Oliver", "Oliver"), dead.results!!.map { it.firstName })
        assertEquals("+447700900123", dead.searchCriteria!![0].searchValue)

        val info = remote.sendNumber(part("+15035550142")).data!!.data!!
        assertEquals("mobile", info.lineType)
        assertEquals("Cascade Wireless", info.carrier.name)
        // Only the shape is pinned, such as "10:15", not the exact time.
        assertTrue(info.location!!.timezone!!.currentTime!!.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals(null, info.image)

        val coupon = remote.sendCoupon(part("WELCOME10"))
        // Pairing checks the call's own status and the status inside the decoded body in one
        // assertion.
        assertEquals(Status.SUCCESS to 1, coupon.status to coupon.data!!.status)
    }

    @Test
    fun adaptersRefuseMissingRequiredFields() {
        // This is the Moshi the app gets from Koin, so these are the same adapters the app's calls
        // use.
        val moshi = GlobalContext.get().get<Moshi>()
        val coupon = moshi.adapter(CouponResponse::class.java)
        assertThrows(JsonDataException::class.java) { coupon.fromJson("{}") }
        // An absent status and an explicit null are both refused, so status must be present and
        // non-null.
        assertThrows(JsonDataException::class.java) { coupon.fromJson("""{"status":null}""") }
        val data = moshi.adapter(DataNumber::class.java)
        // Without carrier the object is refused, even though its other fields are present.
        assertThrows(JsonDataException::class.java) { data.fromJson("""{"idc":1,"linetype":"mobile"}""") }
        // Unknown keys such as "extra" are skipped, and carrier together with linetype is enough
        // to build the object.
        assertEquals("voip", data.fromJson("""{"carrier":{"name":"x"},"linetype":"voip","extra":[1]}""")!!.lineType)
    }
}

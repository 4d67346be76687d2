/*
 * Holds one contact search, with its query details, criteria and contact result fields, and
 * serializes it two ways: Moshi generates a JSON adapter from the annotated constructor, while
 * writeToParcel and the CREATOR companion flatten it to and from an Android Parcel. The parcel
 * format carries no field names, so writeToParcel and createFromParcel must visit the same fields
 * in the same order. Nested results and criteria are handed to the writeToParcel and CREATOR of
 * ContactResult and ContactSearchCriteria, so those must stay in step too.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Id is the only parameter with a default, and every other field has a nullable type, so any of
 * them may hold null.
 */
@JsonClass(generateAdapter = true)
data class ContactSearch(
    var Id: Int = 0,
    var search_kind: String?,
    var search_time: String?,
    var query: String?,
    var results: List<ContactResult?>?,
    var searchCriteria: ContactSearchCriteria?,
    val address: String?,
    val carrier: String?,
    val city: String?,
    val country: String?,
    val email: String?,
    val location: String?,
    val name: String?,
    val p_type: String?,
    val profile_pic: String?,
    val state: String?,
    val timezone: String?,
    val wa_available: Boolean?,
    val zip: String?
) : Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes from here down is the wire format, so adding a field means adding
        // the matching read at the same position in createFromParcel.
        parcel.writeInt(Id)
        parcel.writeString(search_kind)
        parcel.writeString(search_time)
        parcel.writeString(query)
        // Nullable values are preceded by a 0/1 presence flag
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: results [r, null] writes 1, then size 2, then 1 followed by r's own fields,
            // then 0 for the null slot.
            parcel.writeInt(results!!.size)
            for (resultsItem in results!!) {
                if (resultsItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    resultsItem.writeToParcel(parcel, flags)
                }
            }
        }
        if (searchCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written after the whole results block, so the reader must consume every
            // result item before it reaches this flag.
            searchCriteria!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(address)
        parcel.writeString(carrier)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(email)
        parcel.writeString(location)
        parcel.writeString(name)
        parcel.writeString(p_type)
        parcel.writeString(profile_pic)
        parcel.writeString(state)
        parcel.writeString(timezone)
        if (wa_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: null writes 0, false writes 1 then 0, and true writes 1
            // then 1.
            parcel.writeInt(if (wa_available) 1 else 0)
        }
        parcel.writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<ContactSearch> {
        override fun createFromParcel(parcel: Parcel): ContactSearch {
            val id = parcel.readInt()
            val search_kind = parcel.readString()
            val search_time = parcel.readString()
            val query = parcel.readString()
            val results: ArrayList<ContactResult?>?
            if (parcel.readInt() == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets the list's capacity, and the loop then reads
                // exactly that many presence-flagged items.
                results = ArrayList(size)
                for (i in 0 until size) {
                    val result: ContactResult? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This consumes exactly what ContactResult wrote, which leaves the parcel
                        // positioned at the criteria flag.
                        ContactResult.CREATOR.createFromParcel(parcel)
                    }
                    results.add(result)
                }
            }
            val searchCriteria: ContactSearchCriteria?
            if (parcel.readInt() == 0) {
                searchCriteria = null
            } else {
                searchCriteria = ContactSearchCriteria.CREATOR.createFromParcel(parcel)
            }
            val address = parcel.readString()
            val carrier = parcel.readString()
            val city = parcel.readString()
            val country = parcel.readString()
            val email = parcel.readString()
            val location = parcel.readString()
            val name = parcel.readString()
            val p_type = parcel.readString()
            val profile_pic = parcel.readString()
            val state = parcel.readString()
            val timezone = parcel.readString()
            val wa_available: Boolean?
            if (parcel.readInt() == 0) {
                wa_available = null
            } else {
                // Any nonzero second int reads as true, matching the 1 or 0 written after the
                // presence flag.
                wa_available = parcel.readInt() != 0
            }
            val zip = parcel.readString()
            // Arguments are positional and follow constructor declaration order.
            return ContactSearch(
                id,
                search_kind,
                search_time,
                query,
                results,
                searchCriteria,
                address,
                carrier,
                city,
                country,
                email,
                location,
                name,
                p_type,
                profile_pic,
                state,
                timezone,
                wa_available,
                zip
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ContactSearch?> {
            return arrayOfNulls(size)
        }
    }
}

package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the parcel layout and must match the read order in createFromParcel exactly.
     * Adding or moving a field means changing both places at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(search_kind)
        parcel.writeString(search_time)
        parcel.writeString(query)
        // Nullable values are preceded by a 0/1 presence flag
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader can size the list and know how many
            // entries follow.
            parcel.writeInt(results!!.size)
            for (resultsItem in results!!) {
                if (resultsItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The nested result is written inline with no type tag, so the reader rebuilds
                    // it through ContactResult.CREATOR directly.
                    resultsItem.writeToParcel(parcel, flags)
                }
            }
        }
        if (searchCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
            // The Boolean is written as a presence flag followed by 1 or 0, so true is stored as
            // 1, 1 and false as 1, 0.
            parcel.writeInt(if (wa_available) 1 else 0)
        }
        parcel.writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<ContactSearch> {
        override fun createFromParcel(parcel: Parcel): ContactSearch {
            val readInt = parcel.readInt()
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val results: ArrayList<ContactResult?>?
            if (parcel.readInt() == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                // The list is built with the written count as its capacity, and each entry reads
                // its own null flag before any data.
                results = ArrayList(size)
                for (i in 0 until size) {
                    val aContactResult: ContactResult?
                    val aContactResultNull: Int = parcel.readInt()
                    aContactResult = if (aContactResultNull == 0) {
                        null
                    } else {
                        ContactResult.CREATOR.createFromParcel(parcel)
                    }
                    results.add(aContactResult)
                }
            }
            val searchCriteria: ContactSearchCriteria?
            if (parcel.readInt() == 0) {
                searchCriteria = null
            } else {
                searchCriteria = ContactSearchCriteria.CREATOR.createFromParcel(parcel)
            }
            val readString4 = parcel.readString()
            val readString5 = parcel.readString()
            val readString6 = parcel.readString()
            val readString7 = parcel.readString()
            val readString8 = parcel.readString()
            val readString9 = parcel.readString()
            val readString10 = parcel.readString()
            val readString11 = parcel.readString()
            val readString12 = parcel.readString()
            val readString13 = parcel.readString()
            val readString14 = parcel.readString()
            val boolean26: Boolean?
            val anInt_boolean26: Int = parcel.readInt()
            if (anInt_boolean26 == 0) {
                boolean26 = null
            } else {
                // Any nonzero int reads back as true.
                boolean26 = parcel.readInt() != 0
            }
            val readString15 = parcel.readString()
            // Arguments are positional and follow constructor declaration order: readString4
            // through readString14 fill address through timezone, and readString15 fills zip.
            return ContactSearch(
                readInt,
                readString,
                readString2,
                readString3,
                results,
                searchCriteria,
                readString4,
                readString5,
                readString6,
                readString7,
                readString8,
                readString9,
                readString10,
                readString11,
                readString12,
                readString13,
                readString14,
                boolean26,
                readString15
            )
        }

        override fun newArray(size: Int): Array<ContactSearch?> {
              return kotlin.arrayOfNulls(size);
         }
    }
}

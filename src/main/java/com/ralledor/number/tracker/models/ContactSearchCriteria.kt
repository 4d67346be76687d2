/*
 * Holds the criteria of a contact search, with a Moshi JSON adapter generated from its constructor
 * and a Parcel form written as one int followed by eight strings in declaration order.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSearchCriteria
constructor(
    var Id: Int = 0,
    var access_key: String?,
    var city: String?,
    var first_name: String?,
    var last_name: String?,
    var phonenumber: String?,
    var search_type: String?,
    var state: String?,
    var userid: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // No presence flags are needed here because writeString and readString carry null strings
    // themselves.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(access_key)
        parcel.writeString(city)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(phonenumber)
        parcel.writeString(search_type)
        parcel.writeString(state)
        parcel.writeString(userid)
    }

    companion object CREATOR : Parcelable.Creator<ContactSearchCriteria> {
        override fun createFromParcel(parcel: Parcel): ContactSearchCriteria {
            // Kotlin evaluates arguments left to right, so each read lands in the parameter at the
            // same position; reordering the constructor or the writes would silently shift values
            // between fields.
            return ContactSearchCriteria(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ContactSearchCriteria?> {
            return arrayOfNulls(size)
        }
    }
}

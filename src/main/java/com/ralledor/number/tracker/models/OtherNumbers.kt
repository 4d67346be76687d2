/*
 * Describes one phone number record with carrier, location, listing and time zone details. It can
 * be read from JSON through its Moshi adapter and passed as a Parcel. Each string defaults to an
 * empty string and Id defaults to 0 when no value is given.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class OtherNumbers(
    var Id:Int = 0,
    val carrier: String? = "",
    val carrierType: String? = "",
    val city: String? = "",
    val county: String? = "",
    val listingName: String? = "",
    val phoneNumber: String? = "",
    val phoneType: String? = "",
    val state: String? = "",
    val timeZone: String? = ""
) : Parcelable {
    /**
     * Fields come back by position, so adding or reordering a property needs the same change in
     * writeToParcel. A null string written there reads back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(carrier)
        parcel.writeString(carrierType)
        parcel.writeString(city)
        parcel.writeString(county)
        parcel.writeString(listingName)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneType)
        parcel.writeString(state)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherNumbers> {
        override fun createFromParcel(parcel: Parcel): OtherNumbers {
            return OtherNumbers(parcel)
        }

        override fun newArray(size: Int): Array<OtherNumbers?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional integer idc with latitude and longitude kept as nullable strings, so it can
 * travel as JSON through the generated Moshi adapter and inside an Android Parcel.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoNumber(
        val idc: Int?,
        val latitude: String?,
        val longitude: String?
): Parcelable
{
    // A leading 0 marks a null idc, a leading 1 is followed by its value.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order must match the parcel constructor exactly: the idc flag, idc when present,
    // latitude, then longitude; any mismatch shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idc)
        }
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    // Android looks up this companion by the name CREATOR when it rebuilds the object from a
    // Parcel.
    companion object CREATOR : Parcelable.Creator<GeoNumber> {
        override fun createFromParcel(parcel: Parcel): GeoNumber {
            return GeoNumber(parcel)
        }

        override fun newArray(size: Int): Array<GeoNumber?> {
            return arrayOfNulls(size)
        }
    }
}

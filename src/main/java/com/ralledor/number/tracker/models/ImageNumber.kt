/*
 * Holds an optional integer idc with med and small kept as nullable strings, so it can travel as
 * JSON through the generated Moshi adapter and inside an Android Parcel.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageNumber(
        val idc: Int?,
        val med: String?,
        val small: String?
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

    // This order must mirror the parcel constructor: the idc flag, idc when present, med, then
    // small; changing one side without the other corrupts every read after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idc)
        }
        parcel.writeString(med)
        parcel.writeString(small)
    }

    // Android looks up this companion by the name CREATOR when it rebuilds the object from a
    // Parcel.
    companion object CREATOR : Parcelable.Creator<ImageNumber> {
        override fun createFromParcel(parcel: Parcel): ImageNumber {
            return ImageNumber(parcel)
        }

        override fun newArray(size: Int): Array<ImageNumber?> {
            return arrayOfNulls(size)
        }
    }
}

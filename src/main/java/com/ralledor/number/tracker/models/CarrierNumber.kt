/*
 * Pairs a nullable integer idc with a nullable name, readable by Moshi and passable between
 * Android components as a Parcelable.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierNumber(
    val idc: Int?,
    val name: String?
) : Parcelable {
    /**
     * The first readInt is the presence flag, and the second runs only when that flag is non-zero.
     * So idc = 5 arrives as 1 then 5, while null arrives as just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        parcel.writeInt(if (idc == null) 0 else 1)
        idc?.let{
            parcel.writeInt(idc)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarrierNumber> {
        override fun createFromParcel(parcel: Parcel): CarrierNumber {
            return CarrierNumber(parcel)
        }

        override fun newArray(size: Int): Array<CarrierNumber?> {
            return arrayOfNulls(size)
        }
    }
}

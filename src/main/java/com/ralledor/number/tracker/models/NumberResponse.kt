/*
 * Holds one lookup result (an optional id, a nested DataNumber, a search date and a number) and
 * lets Android pass it between components as a Parcel. Moshi builds it from JSON through its
 * adapter. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberResponse(
    val idc: Int?,
    val data: DataNumber?,
    var searchDate: String?,
    val number: String?
) : Parcelable {
    /**
     * Reads in writeToParcel's order, where a leading 0 flag means null. Kotlin evaluates these
     * arguments left to right, so each flag is read before its value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) DataNumber.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idc)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchDate)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberResponse> {
        override fun createFromParcel(parcel: Parcel): NumberResponse {
            return NumberResponse(parcel)
        }

        override fun newArray(size: Int): Array<NumberResponse?> {
            return arrayOfNulls(size)
        }
    }
}

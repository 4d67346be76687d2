/*
 * Carries one address record, an integer Id plus first date, full address and last date strings,
 * which Moshi builds from JSON and Android can pass between components as a Parcelable.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressModelItem(var Id: Int = 0, val firstDate: String?= "", val fulladdress : String?= "", val lastDate: String?= "") : Parcelable {
    /**
     * Reads Id, firstDate, fulladdress and lastDate in exactly the order writeToParcel writes
     * them; reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(Id)
        writeString(firstDate)
        writeString(fulladdress)
        writeString(lastDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddressModelItem> {
        override fun createFromParcel(parcel: Parcel): AddressModelItem {
            return AddressModelItem(parcel)
        }

        override fun newArray(size: Int): Array<AddressModelItem?> {
            return arrayOfNulls(size)
        }
    }
}

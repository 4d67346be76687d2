/*
 * Bundles fourteen nullable values, thirteen strings plus the Boolean wa_available, and writes
 * them to and reads them from an Android Parcel. The parcel constructor and writeToParcel share
 * one fixed order: eleven strings from address to timezone, the encoding of wa_available, then zip
 * and number.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable

data class IntNumberModel(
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
        val zip: String?,
        val number: String?
): Parcelable
{
    // wa_available: a leading 0 marks null, a leading 1 is followed by 1 (true) or 0 (false).
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // Adding, removing or reordering a field means changing this method and the parcel constructor
    // together, or each later read lands on the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0, so the
        // constructor reads a second int only when the first is nonzero.
        if (wa_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wa_available) 1 else 0)
        }
        parcel.writeString(zip)
        parcel.writeString(number)
    }

    // Android finds this companion by the name CREATOR when unparceling.
    companion object CREATOR : Parcelable.Creator<IntNumberModel> {
        override fun createFromParcel(parcel: Parcel): IntNumberModel {
            return IntNumberModel(parcel)
        }

        override fun newArray(size: Int): Array<IntNumberModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a profile record with an optional integer and two optional strings, decodable from JSON
 * through Moshi and passable between Android components as a Parcelable. The creator must read
 * fields in exactly the order writeToParcel writes them: presence flag, idc only when present,
 * edu, relationship.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileNumber(
        val idc: Int?,
        val edu: String?,
        val relationship: String?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ProfileNumber> {
        override fun createFromParcel(parcel: Parcel): ProfileNumber {
            // A leading 0 marks a missing idc; otherwise the value follows.
            return ProfileNumber(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ProfileNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The extra flag int lets the reader tell a null idc from a real 0, which a single int
        // could not carry.
        if (idc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idc)
        }
        // Keep these two writes in this order, since swapping them would silently swap edu and
        // relationship on read.
        dest.writeString(edu)
        dest.writeString(relationship)
    }

    override fun describeContents(): Int = 0
}

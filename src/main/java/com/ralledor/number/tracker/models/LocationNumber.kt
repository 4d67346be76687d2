/*
 * Describes where a phone number is located, through an integer idc, city, state, zip and optional
 * geo and time zone objects. It can be read from JSON through Moshi or written to a Parcel by
 * hand. Each nullable non-string field is preceded in the parcel by a 0 or 1 flag, so
 * createFromParcel must read in exactly the order writeToParcel writes.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With generateAdapter = true, Moshi uses LocationNumberJsonAdapter for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class LocationNumber(
    val idc: Int?,
    val city: String?,
    val geo: GeoNumber?,
    val state: String?,
    val zip: String?,
    val timezone: TimeZoneNumber?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationNumber> {
            // The idc value is read only after a nonzero flag, so 1 followed by 42 gives 42, while
            // a single 0 gives null.
            override fun createFromParcel(parcel: Parcel) = LocationNumber(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GeoNumber.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<TimeZoneNumber>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<LocationNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(idc == null){
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(idc);
        }
        parcel.writeString(city)
        if(geo == null){
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            geo.writeToParcel(parcel, flags);
        }

        parcel.writeString(state)
        parcel.writeString(zip)
        if(timezone == null){
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            timezone.writeToParcel(parcel, flags);
        }
    }
}

/*
 * Holds one contact's details, including names, job fields, addresses, emails, numbers, relatives
 * and aliases, and carries them through an Android Parcel by hand. A Parcel stores no field names,
 * so writeToParcel and CREATOR.createFromParcel must touch it in the same order. The two object
 * lists are framed by a presence flag and a count, while the string lists rely on Parcel's own
 * null handling.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable

data class LocalContactDetail(
    val full_name: String?,
    val dob: String?,
    val employer: String?,
    val occupation: String?,
    var dataTypeName: String?,
    var dataCategoryName: String?,
    val addresses: List<AddressModelItem>?,
    val emails: List<String>?,
    val numbers: List<OtherNumbers>?,
    val relative: List<String>?,
    val alises: List<String>?,
    val searchType: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalContactDetail> {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // write order. For addresses, a flag of 0 yields null; otherwise the next int is the
            // count, so a flag of 1 followed by 2 reads two AddressModelItem records.
            override fun createFromParcel(parcel: Parcel) = LocalContactDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { AddressModelItem.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { OtherNumbers.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<LocalContactDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(full_name)
        parcel.writeString(dob)
        parcel.writeString(employer)
        parcel.writeString(occupation)
        parcel.writeString(dataTypeName)
        parcel.writeString(dataCategoryName)
        // Items are written inline with no class name, which is why the reader calls
        // AddressModelItem.CREATOR directly.
        if(addresses == null){
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(addresses.size);
            addresses.forEach { it.writeToParcel(parcel, flags); }
        }
        // writeStringList records null distinctly, so createStringArrayList returns null for it
        // rather than an empty list.
        parcel.writeStringList(emails)
        // Uses the same flag, count and inline framing as addresses, read back through
        // OtherNumbers.CREATOR.
        if(numbers == null){
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(numbers.size);
            numbers.forEach { it.writeToParcel(parcel, flags); }
        }
        parcel.writeStringList(relative)
        parcel.writeStringList(alises)
        parcel.writeString(searchType)
    }
}

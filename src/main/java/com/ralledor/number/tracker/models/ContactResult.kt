/*
 * Holds one contact lookup result that Moshi can build from JSON and that can be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order. Nullable nested lists are written as a presence flag, a
 * size, then each item, while dataID is written as a flag followed by the value. Adding or
 * reordering a field means changing both sides together.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResult(
    var Id: Int = 0,
    var dataID: Int? = 0,
    var addresses: List<AddressModelItem>?,
    var dob: String?,
    var search_type: String?,
    var search_query: String?,
    var emails: List<String>?,
    var akalist: List<String>?,
    var employer: String?,
    var dataTypeName: String?,
    var dataCategoryName: String?,
    var full_name: String?,
    var occupation: String?,
    var othernumbers: List<OtherNumbers>?,
    var relatives: List<String>?,
    var searchDate: String?

): Parcelable {
    /**
     * A read that falls out of step with the write order shifts every later field. For example, a
     * null dataID writes 0 and reads back as null, while 5 writes 1 then 5 and reads back as 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // A flag of 0 means the list was null, which stays distinct from an empty list,
            // written as 1 then size 0.
            if (it == 0) {
                null
            } else {
                // Each item is consumed by the nested CREATOR, so it must read exactly what that
                // item's writeToParcel wrote.
                val size = parcel.readInt()
                val list = mutableListOf<AddressModelItem>()
                for (i in 0 until size) {
                    list.add(AddressModelItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = mutableListOf<OtherNumbers>()
                for (i in 0 until size) {
                    list.add(OtherNumbers.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        // presence flag followed by the value
        val dataID = this.dataID
        if (dataID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataID)
        }
        parcel.addressToParcel(addresses, flags)
        parcel.writeString(dob)
        parcel.writeString(search_type)
        parcel.writeString(search_query)
        // writeStringList pairs with createStringArrayList on read, so a null list comes back as
        // null.
        parcel.writeStringList(emails)
        parcel.writeStringList(akalist)
        parcel.writeString(employer)
        parcel.writeString(dataTypeName)
        parcel.writeString(dataCategoryName)
        parcel.writeString(full_name)
        parcel.writeString(occupation)
        parcel.otherNumbersToParcel(othernumbers, flags)
        parcel.writeStringList(relatives)
        parcel.writeString(searchDate)
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // presence flag, size, then each item
    private fun Parcel.addressToParcel(addresses: List<AddressModelItem>?, flags: Int) {
        if (addresses == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            this.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(this, flags)
            }
        }
    }

    // presence flag, size, then each item
    private fun Parcel.otherNumbersToParcel(otherNumbers: List<OtherNumbers>?, flags: Int) {
        if (otherNumbers == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            this.writeInt(otherNumbers.size)
            for (items in otherNumbers) {
                items.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Android looks up a static field named CREATOR, which the named companion object provides.
     * newArray returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ContactResult> {
        override fun createFromParcel(parcel: Parcel): ContactResult {
            return ContactResult(parcel)
        }

        override fun newArray(size: Int): Array<ContactResult?> {
            return arrayOfNulls(size)
        }
    }
}

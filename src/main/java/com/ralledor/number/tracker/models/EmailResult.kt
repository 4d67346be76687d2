/*
 * Holds one record of contact and personal details tied to a search, filled from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and CREATOR reads them back in that same order, passing
 * them positionally to the constructor. Adding, removing or reordering a field means changing the
 * class header, the writer and the reader together.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter falls back to the constructor defaults for keys absent from the JSON,
 * but an explicit JSON null still sets a nullable field to null.
 */
@JsonClass(generateAdapter = true)
data class EmailResult(
    var Id: Int = 0,
    var dataID: Int = 0,
    var searchDate: String? = "",
    var address: String? = "",
    var agencyName: String? = "",
    var associatedDomain: String? = "",
    var city: String? = "",
    var dataCategoryName: String? = "",
    var dataTypeName: String? = "",
    var dob: String? = "",
    var email: String? = "",
    var employer: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var lineType: String? = "",
    var middleName: String? = "",
    var occupation: String? = "",
    var phone: String? = "",
    var recordId: Int? = 0,
    var reportedDate: String? = "",
    var state: String? = "",
    var vol: String? = "",
    var webVerificationLink: String? = "",
    var zip: String? = ""
) : Parcelable {

    /**
     * The two Int ids go first, then the strings, with recordId's flag and value between phone and
     * reportedDate.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeInt(dataID)
        // writeString accepts null, so a null field comes back as null rather than as an empty
        // string.
        parcel.writeString(searchDate)
        parcel.writeString(address)
        parcel.writeString(agencyName)
        parcel.writeString(associatedDomain)
        parcel.writeString(city)
        parcel.writeString(dataCategoryName)
        parcel.writeString(dataTypeName)
        parcel.writeString(dob)
        parcel.writeString(email)
        parcel.writeString(employer)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(lineType)
        parcel.writeString(middleName)
        parcel.writeString(occupation)
        parcel.writeString(phone)
        // Nullable id: a 0 marks null, otherwise a 1 followed by the value
        val recordId = this.recordId
        if (recordId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recordId)
        }
        parcel.writeString(reportedDate)
        parcel.writeString(state)
        parcel.writeString(vol)
        parcel.writeString(webVerificationLink)
        parcel.writeString(zip)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailResult> {
        override fun createFromParcel(parcel: Parcel): EmailResult {
            // Worked example: recordId 42 was written as 1 then 42, so the reader sees 1 and reads
            // 42. A 0 flag skips the second read, which keeps every later string aligned.
            return EmailResult(
                parcel.readInt(),
                parcel.readInt(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this to allocate typed arrays when unparcelling, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<EmailResult?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one record of optional text fields plus carrier, location, image and profile sub-objects,
 * with a generated Moshi JSON adapter and a hand-written Parcelable form. writeToParcel and the
 * Parcel constructor must keep the same field order, since a Parcel stores values without names.
 */
package com.ralledor.number.tracker.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataNumber (

	val idc : Int?,
	val address : String?,
	val carrier : CarrierNumber,
	val location : LocationNumber?,
	val gender : String?,
	val image : ImageNumber?,
	@SerializedName("linetype")
	val lineType : String?,
	val name : String?,
	val profile : ProfileNumber?
) : Parcelable {
	/**
	 * Each nullable field is preceded by an int flag: 0 means null and nothing follows, any other
	 * value means the field follows, so idc = 5 is stored as 1 then 5.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		CarrierNumber.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else LocationNumber.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else ImageNumber.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else ProfileNumber.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		idc?.run {
			parcel.writeInt(1)
			parcel.writeInt(this)
		} ?: parcel.writeInt(0)

		parcel.writeString(address)
		// carrier is non-null, so it is written with no flag.
		carrier.writeToParcel(parcel, flags)
		location?.run {
			parcel.writeInt(1)
			location.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)

		parcel.writeString(gender)
		image?.run {
			parcel.writeInt(1)
			image.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)

		parcel.writeString(lineType)
		parcel.writeString(name)
		profile?.run {
			parcel.writeInt(1)
			profile.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android uses CREATOR to rebuild instances when reading this type from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<DataNumber> {
		override fun createFromParcel(parcel: Parcel): DataNumber {
			return DataNumber(parcel)
		}

		override fun newArray(size: Int): Array<DataNumber?> {
			return arrayOfNulls(size)
		}
	}
}

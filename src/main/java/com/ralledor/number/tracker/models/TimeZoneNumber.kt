/*
 * Carries a nullable Int idc and a time string, serializable through Moshi and Parcelable.
 */
package com.ralledor.number.tracker.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TimeZoneNumber(
     val idc:Int?,
     val currentTime:String?
)
    :Parcelable

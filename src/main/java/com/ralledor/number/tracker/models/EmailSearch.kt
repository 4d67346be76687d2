/*
 * Holds one email search response: request metadata plus an optional list of EmailResult entries,
 * readable by Moshi and passable between Android components as a Parcelable.
 */
package com.ralledor.number.tracker.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmailSearch(
    var Id: Int = 0,
    var records: Int? = 0,
    var results: List<EmailResult>? = null,
    var searchCost: Double? = 0.0,
    var searchDate: String? = "",
    var searchId: String? = "",
    var searchType: String? = "",
    var statusCode: String? = "",
    var statusMessage: String? = "") : Parcelable

/*
 * Holds one extended search response with every property nullable, so absent JSON keys need no
 * defaults; Serializable lets instances pass through Java serialization.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ExtendedSearch(
    val errorMessages: List<Any>?,
    val records: Int?,
    val results: List<Result>?,
    val searchCost: Double?,
    val searchCriteria: List<SearchCriteria>?,
    val searchDate: String?,
    val searchId: String?,
    val searchType: String?,
    val statusCode: String?,
    val statusMessage: String?
) : Serializable

/*
 * Holds a nullable search name and value pair for Moshi and Java serialization.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchCriteria(
    val searchName: String?,
    val searchValue: String?
) : Serializable

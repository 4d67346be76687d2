/*
 * Holds an authentication reply whose four fields may each be null.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auth(
    val access_key: String?,
    val status: Int?,
    val success: Int?,
    val userid: Int?
)

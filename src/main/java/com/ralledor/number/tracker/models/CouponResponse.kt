/*
 * Holds one required integer status, read and written by CouponResponseJsonAdapter.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponResponse(
    val status: Int,
)

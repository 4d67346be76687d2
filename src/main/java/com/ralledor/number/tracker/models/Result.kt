/*
 * Holds one record of twenty nullable String fields covering name, contact, address, employment
 * and source details. Moshi generates its JSON adapter from the annotation, and Serializable
 * allows Java serialization of the whole record.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because every field is nullable, a missing or null JSON key yields null rather than a decoding
 * failure.
 */
@JsonClass(generateAdapter = true)
data class Result (
        val address: String?,
        val agencyName: String?,
        val associatedDomain: String?,
        val city: String?,
        val dataCategoryName: String?,
        val dataTypeName: String?,
        val dob: String?,
        val email: String?,
        val employer: String?,
        val firstName: String?,
        val lastName: String?,
        val lineType: String?,
        val middleName: String?,
        val occupation: String?,
        val phone: String?,
        val reportedDate: String?,
        val state: String?,
        val vol: String?,
        val webVerificationLink: String?,
        val zip: String?
): Serializable

/*
 * Reads and writes Result values as JSON objects through Moshi, with twenty fields that are each a
 * string or null. fromJson makes one pass over the object. It maps each key to an index in the
 * options table, decodes the value into a local with the single shared string adapter, and builds
 * the Result from those locals at the end. toJson emits the same twenty names in a fixed order
 * through that adapter. Both directions depend on the options names matching the Result property
 * names exactly.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * Position in this list is the index that selectName returns and that the when in fromJson
     * switches on, so "address" is 0 and "zip" is 19. Inserting or reordering a name means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "address", "agencyName", "associatedDomain", "city", "dataCategoryName",
        "dataTypeName", "dob", "email", "employer", "firstName", "lastName",
        "lineType", "middleName", "occupation", "phone", "reportedDate", "state",
        "vol", "webVerificationLink", "zip"
    )

    /**
     * One adapter instance decodes and encodes all twenty fields, and Moshi's String adapter turns
     * a JSON null into a Kotlin null and back.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * The capacity 28 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 6 for "Result" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Result").append(')')
    }

    override fun fromJson(reader: JsonReader): Result {
        // Every field starts as null, so a key missing from the input leaves its Result property
        // null rather than failing.
        var address: String? = null
        var agencyName: String? = null
        var associatedDomain: String? = null
        var city: String? = null
        var dataCategoryName: String? = null
        var dataTypeName: String? = null
        var dob: String? = null
        var email: String? = null
        var employer: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var lineType: String? = null
        var middleName: String? = null
        var occupation: String? = null
        var phone: String? = null
        var reportedDate: String? = null
        var state: String? = null
        var vol: String? = null
        var webVerificationLink: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For a key such as "dob" the call consumes the name and returns 6, while keys not
            // listed in options yield -1. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> agencyName = nullableStringAdapter.fromJson(reader)
                2 -> associatedDomain = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> dataCategoryName = nullableStringAdapter.fromJson(reader)
                5 -> dataTypeName = nullableStringAdapter.fromJson(reader)
                6 -> dob = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> employer = nullableStringAdapter.fromJson(reader)
                9 -> firstName = nullableStringAdapter.fromJson(reader)
                10 -> lastName = nullableStringAdapter.fromJson(reader)
                11 -> lineType = nullableStringAdapter.fromJson(reader)
                12 -> middleName = nullableStringAdapter.fromJson(reader)
                13 -> occupation = nullableStringAdapter.fromJson(reader)
                14 -> phone = nullableStringAdapter.fromJson(reader)
                15 -> reportedDate = nullableStringAdapter.fromJson(reader)
                16 -> state = nullableStringAdapter.fromJson(reader)
                17 -> vol = nullableStringAdapter.fromJson(reader)
                18 -> webVerificationLink = nullableStringAdapter.fromJson(reader)
                19 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; hasNext turning false means the reader is positioned there.
        reader.endObject()
        return Result(
            address = address,
            agencyName = agencyName,
            associatedDomain = associatedDomain,
            city = city,
            dataCategoryName = dataCategoryName,
            dataTypeName = dataTypeName,
            dob = dob,
            email = email,
            employer = employer,
            firstName = firstName,
            lastName = lastName,
            lineType = lineType,
            middleName = middleName,
            occupation = occupation,
            phone = phone,
            reportedDate = reportedDate,
            state = state,
            vol = vol,
            webVerificationLink = webVerificationLink,
            zip = zip
        )
    }

    /**
     * A null argument makes requireNonNull throw a NullPointerException; after that, the !! on the
     * first access lets Kotlin smart-cast value_ for the rest of the method.
     */
    override fun toJson(writer: JsonWriter, value_: Result?) {
        Objects.requireNonNull<Result?>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names go out in the same order as the options list, though fromJson does not depend on
        // key order because it matches by name.
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_!!.address)
        writer.name("agencyName")
        nullableStringAdapter.toJson(writer, value_.agencyName)
        writer.name("associatedDomain")
        nullableStringAdapter.toJson(writer, value_.associatedDomain)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("dataCategoryName")
        nullableStringAdapter.toJson(writer, value_.dataCategoryName)
        writer.name("dataTypeName")
        nullableStringAdapter.toJson(writer, value_.dataTypeName)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value_.dob)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("employer")
        nullableStringAdapter.toJson(writer, value_.employer)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("lineType")
        nullableStringAdapter.toJson(writer, value_.lineType)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("reportedDate")
        nullableStringAdapter.toJson(writer, value_.reportedDate)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("vol")
        nullableStringAdapter.toJson(writer, value_.vol)
        writer.name("webVerificationLink")
        nullableStringAdapter.toJson(writer, value_.webVerificationLink)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }
}

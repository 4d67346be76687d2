/*
 * Converts ProfileNumber to and from a JSON object, handing each field to adapters fetched from
 * the Moshi instance once at construction. Reading matches keys against a prebuilt options table
 * and collects values into locals before building the object. Writing always emits the three keys
 * in a fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ProfileNumberJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileNumber>() {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * 0, 1, 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idc", "edu", "relationship")

    /**
     * Asks for the boxed Integer type so the decoded value can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "idc")

    /**
     * This one adapter is shared by both edu and relationship.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "edu")

    override fun toString(): String {
        return StringBuilder(35)
                .append("GeneratedJsonAdapter(")
                .append("ProfileNumber")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): ProfileNumber {
        reader.beginObject()
        var idc: Int? = null
        var edu: String? = null
        var relationship: String? = null
        // Keys absent from the JSON leave their local at null, and a repeated key keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idc = nullableIntAdapter.fromJson(reader)
                1 -> edu = nullableStringAdapter.fromJson(reader)
                2 -> relationship = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileNumber(
                idc,
                edu,
                relationship
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileNumber?) {
        // A null ProfileNumber is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idc")
        nullableIntAdapter.toJson(writer, value.idc)
        writer.name("edu")
        nullableStringAdapter.toJson(writer, value.edu)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value.relationship)
        writer.endObject()
    }
}

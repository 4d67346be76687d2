/*
 * Reads and writes Auth as a JSON object keyed access_key, status, success and userid. Each value
 * goes through a nullable String or Int adapter from the supplied Moshi instance.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class AuthJsonAdapter(moshi: Moshi) : JsonAdapter<Auth>() {
    /**
     * selectName returns the index of the matched name in this list, which the branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_key", "status", "success", "userid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "access_key")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * 26 is the length of GeneratedJsonAdapter(Auth).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Auth").append(')')
    }

    /**
     * Every field starts null, so a missing key yields null rather than an error; unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Auth {
        var access_key: String? = null
        var status: Int? = null
        var success: Int? = null
        var userid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> access_key = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableIntAdapter.fromJson(reader)
                2 -> success = nullableIntAdapter.fromJson(reader)
                3 -> userid = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Auth(
            access_key = access_key,
            status = status,
            success = success,
            userid = userid
        )
    }

    override fun toJson(writer: JsonWriter, value_: Auth?) {
        // Passing null throws NullPointerException with this message; nullable values need the
        // nullSafe wrapper.
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("access_key")
        nullableStringAdapter.toJson(writer, value_!!.access_key)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("success")
        nullableIntAdapter.toJson(writer, value_.success)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}

/*
 * Converts CouponResponse to and from a JSON object whose only key is "status". fromJson reads
 * "status" with an Int adapter and ignores any other key. It builds the object directly and needs
 * no reflection, because no constructor value has to be left to a default.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponResponse>() {
    /**
     * "status" gets index 0 from selectName, and an unknown key gets -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * A capacity of 36 is 21 characters for "GeneratedJsonAdapter(", plus 14 for "CouponResponse",
     * plus 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CouponResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CouponResponse {
        // Starts as null so that after the loop a missing "status" can be told apart from one that
        // was read.
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // "status": null fails here, while a missing "status" fails later with a
                    // different error.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For {"status":1} this gives CouponResponse(1); for {} status is still null and
        // missingProperty throws instead.
        return CouponResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

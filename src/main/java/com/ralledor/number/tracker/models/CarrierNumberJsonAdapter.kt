/*
 * Maps CarrierNumber to and from a JSON object with keys idc and name. fromJson fills locals that
 * start null, so missing keys leave nulls, and toJson writes idc before name.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class CarrierNumberJsonAdapter(moshi: Moshi) : JsonAdapter<CarrierNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idc", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "idc")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 35 is the length of GeneratedJsonAdapter(CarrierNumber).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CarrierNumber").append(')')
    }

    override fun fromJson(reader: JsonReader): CarrierNumber {
        var idc: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is idc and 1 is name, following the options list; -1 means an unknown key,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> idc = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CarrierNumber(
            idc = idc,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarrierNumber?) {
        // A null value throws here, so callers that may hold null need nullSafe.
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("idc")
        nullableIntAdapter.toJson(writer, value_!!.idc)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

/*
 * Converts GeoNumber to and from a JSON object with the keys idc, latitude and longitude, passing
 * each value to a nullable Int or String adapter taken from the supplied Moshi instance. Reading
 * collects values into locals in whatever key order the input uses and builds the GeoNumber only
 * after the closing brace.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoNumberJsonAdapter(moshi: Moshi) : JsonAdapter<GeoNumber>() {
  /**
   * selectName returns a position in this list, so the branches 0, 1 and 2 in fromJson depend on
   * this exact key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idc", "latitude", "longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "idc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "latitude")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GeoNumber").append(')') }

  override fun fromJson(reader: JsonReader): GeoNumber = reader.run {
      var idc: Int? = null
      var latitude: String? = null
      var longitude: String? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // A key absent from the input leaves its field null, and a key that appears twice keeps
          // its last value.
          0 -> idc = nullableIntAdapter.fromJson(reader)
          1 -> latitude = nullableStringAdapter.fromJson(reader)
          2 -> longitude = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      GeoNumber(
          idc = idc,
          latitude = latitude,
          longitude = longitude
      )
    }

  override fun toJson(writer: JsonWriter, value_: GeoNumber?) {
    if (value_ == null) {
      // Null input is rejected here rather than written, so callers that need null must wrap the
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("idc")
      nullableIntAdapter.toJson(writer, value_.idc)
      name("latitude")
      nullableStringAdapter.toJson(writer, value_.latitude)
      name("longitude")
      nullableStringAdapter.toJson(writer, value_.longitude)
      endObject()
    }
  }
}

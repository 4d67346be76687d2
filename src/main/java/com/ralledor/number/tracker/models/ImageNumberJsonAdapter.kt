/*
 * Converts ImageNumber to and from a JSON object with the keys idc, med and small, passing each
 * value to a nullable Int or String adapter taken from the supplied Moshi instance. Values are
 * collected into locals in any key order, and the ImageNumber is built only after endObject.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageNumberJsonAdapter(moshi: Moshi) : JsonAdapter<ImageNumber>() {
  /**
   * Positions here are what selectName returns, so the 0, 1 and 2 branches in fromJson rely on
   * this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idc", "med", "small")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "idc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "med")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ImageNumber").append(')') }

  override fun fromJson(reader: JsonReader): ImageNumber = reader.run {
      var idc: Int? = null
      var med: String? = null
      var small: String? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // A missing key leaves its field null, and a repeated key overwrites the earlier value.
          0 -> idc = nullableIntAdapter.fromJson(reader)
          1 -> med = nullableStringAdapter.fromJson(reader)
          2 -> small = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      ImageNumber(
          idc = idc,
          med = med,
          small = small
      )
    }

  override fun toJson(writer: JsonWriter, value_: ImageNumber?) {
    if (value_ == null) {
      // Writing null is refused here, so callers must wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("idc")
      nullableIntAdapter.toJson(writer, value_.idc)
      name("med")
      nullableStringAdapter.toJson(writer, value_.med)
      name("small")
      nullableStringAdapter.toJson(writer, value_.small)
      endObject()
    }
  }
}

/*
 * Converts NumberResponse to and from a JSON object with the keys idc, data, searchDate and
 * number, handing each value to the Moshi adapter for its type. fromJson fills locals as keys
 * arrive in any order and builds the object once the object ends. toJson writes the four keys in a
 * fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NumberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NumberResponse>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idc", "data", "searchDate",
      "number")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "idc")

  private val nullableDataNumberAdapter: JsonAdapter<DataNumber?> =
      moshi.adapter(DataNumber::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchDate")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NumberResponse").append(')') }

  override fun fromJson(reader: JsonReader): NumberResponse {
    var idc: Int? = null
    var data: DataNumber? = null
    var searchDate: String? = null
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that never appears keeps its local null, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(this.options)) {
        0 -> idc = this.nullableIntAdapter.fromJson(reader)
        1 -> data = this.nullableDataNumberAdapter.fromJson(reader)
        2 -> searchDate = this.nullableStringAdapter.fromJson(reader)
        3 -> number = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NumberResponse(
        idc = idc,
        data = data,
        searchDate = searchDate,
        number = number
    )
  }

  override fun toJson(writer: JsonWriter, value: NumberResponse?) {
    // A null object is refused rather than written as JSON null, so callers that need null must
    // use the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idc")
    this.nullableIntAdapter.toJson(writer, value.idc)
    writer.name("data")
    this.nullableDataNumberAdapter.toJson(writer, value.data)
    writer.name("searchDate")
    this.nullableStringAdapter.toJson(writer, value.searchDate)
    writer.name("number")
    this.nullableStringAdapter.toJson(writer, value.number)
    writer.endObject()
  }
}

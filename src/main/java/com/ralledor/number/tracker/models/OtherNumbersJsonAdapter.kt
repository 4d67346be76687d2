/*
 * Reads and writes OtherNumbers as a JSON object with ten keys, keeping the class defaults for any
 * key the JSON leaves out. fromJson records which keys it has seen in a bit mask. When all ten
 * appear it calls the normal constructor; otherwise it calls a reflective constructor that takes
 * the mask and fills in the defaults. That constructor is looked up once and cached in
 * constructorRef, and toJson writes every field in a fixed key order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherNumbersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtherNumbers>() {
  /**
   * Each key's position here matches the bit that fromJson clears for it, from bit 0 for Id up to
   * bit 9 for timeZone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "carrier",
      "carrierType",
      "city",
      "county",
      "listingName",
      "phoneNumber",
      "phoneType",
      "state",
      "timeZone")

  /**
   * This adapter is non-null, so a JSON null for Id cannot be stored and is rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrier")

  @Volatile
  private var constructorRef: Constructor<OtherNumbers>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OtherNumbers").append(')') }

  override fun fromJson(reader: JsonReader): OtherNumbers {
    var Id: Int = 0
    var carrier: String? = null
    var carrierType: String? = null
    var city: String? = null
    var county: String? = null
    var listingName: String? = null
    var phoneNumber: String? = null
    var phoneType: String? = null
    var state: String? = null
    var timeZone: String? = null
    // All 32 bits start set, and each key found clears its own bit, so a bit still set afterwards
    // means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null for Id ends in an exception rather than falling back to the default
          // 0.
          Id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          carrier = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          carrierType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          city = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          county = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          listingName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          phoneNumber = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phoneType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          state = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          timeZone = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has only bits 0 to 9 clear, meaning all ten keys were present. For example, JSON
    // with just Id and city clears bits 0 and 3, giving 0xfffffff6, which takes the else branch.
    return if (mask0 == 0xfffffc00.toInt()) {
      OtherNumbers(
          Id = Id,
          carrier = carrier,
          carrierType = carrierType,
          city = city,
          county = county,
          listingName = listingName,
          phoneNumber = phoneNumber,
          phoneType = phoneType,
          state = state,
          timeZone = timeZone
      )
    } else {
      // The parameter list is the ten field types followed by an Int mask and a marker. A set mask
      // bit makes that parameter take its declared default, such as an empty string for a missing
      // carrier.
      val localConstructor = this.constructorRef ?: OtherNumbers::class.java.getDeclaredConstructor(
              Int::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Values passed for absent keys are ignored in favour of the defaults selected by mask0. A
      // key that was present with a null value keeps the null, because its bit was cleared.
      localConstructor.newInstance(
          Id,
          carrier,
          carrierType,
          city,
          county,
          listingName,
          phoneNumber,
          phoneType,
          state,
          timeZone,
          mask0,
          null
      )
    }
  }
  override fun toJson(writer: JsonWriter, value: OtherNumbers?) {
    // A null object is refused, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    this.intAdapter.toJson(writer, value.Id)
    writer.name("carrier")
    this.nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("carrierType")
    this.nullableStringAdapter.toJson(writer, value.carrierType)
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, value.city)
    writer.name("county")
    this.nullableStringAdapter.toJson(writer, value.county)
    writer.name("listingName")
    this.nullableStringAdapter.toJson(writer, value.listingName)
    writer.name("phoneNumber")
    this.nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("phoneType")
    this.nullableStringAdapter.toJson(writer, value.phoneType)
    writer.name("state")
    this.nullableStringAdapter.toJson(writer, value.state)
    writer.name("timeZone")
    this.nullableStringAdapter.toJson(writer, value.timeZone)
    writer.endObject()
  }
}

/*
 * Reads and writes TimeZoneNumber as a JSON object with an integer idc and a string currentTime,
 * each through its own nullable adapter. fromJson fills the two locals from whichever keys appear,
 * leaving missing ones null and skipping unknown keys, then constructs the value. toJson requires
 * a non-null TimeZoneNumber and writes idc before currentTime.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class TimeZoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<TimeZoneNumber>() {
	private val options: JsonReader.Options = JsonReader.Options.of("idc",
			"currentTime")

	/**
	 * javaObjectType requests the boxed java.lang.Integer adapter instead of primitive int, so a
	 * JSON null for idc decodes to null rather than failing.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "idc")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "currentTime")

	/**
	 * The same 36 as for SearchCriteria: 21 for the prefix, 14 for "TimeZoneNumber" and 1 for ")".
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("TimeZoneNumber").append(')')
	}

	override fun fromJson(reader: JsonReader): TimeZoneNumber {
		var idc: Int? = null
		var currentTime: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> idc = this.nullableIntAdapter.fromJson(reader)
				1 -> currentTime = this.nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TimeZoneNumber(
				idc = idc,
				currentTime = currentTime
		)
	}

	override fun toJson(writer: JsonWriter, value_: TimeZoneNumber?) {
		Objects.requireNonNull(value_,
				"value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("idc")
		nullableIntAdapter.toJson(writer, value_!!.idc)

		writer.name("currentTime")
		nullableStringAdapter.toJson(writer, value_.currentTime)

		writer.endObject()
	}
}

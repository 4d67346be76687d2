/*
 * Converts LocationNumber to and from JSON with Moshi, fetching one adapter per property type once
 * at construction. fromJson accepts keys in any order and builds the object only after endObject.
 * toJson writes the six keys in a fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationNumberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationNumber>() {
    /**
     * selectName returns a name's position in this list, so this order must match the indices in
     * fromJson's branches; an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idc", "city",
        "geo", "state", "zip", "timezone")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idc")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    private val nullableGeoNumberAdapter: JsonAdapter<GeoNumber?> =
        moshi.adapter(GeoNumber::class.java, emptySet(), "geo")

    private val nullableTimeZoneNumberAdapter: JsonAdapter<TimeZoneNumber?> =
        moshi.adapter(TimeZoneNumber::class.java, emptySet(), "timezone")

    /**
     * The capacity of 36 is the exact result length: 21 characters of prefix, 14 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LocationNumber").append(')') }

    override fun fromJson(reader: JsonReader): LocationNumber {
        // Every field starts as null, so a missing key leaves it null rather than failing, and a
        // repeated key keeps its last value.
        var idc: Int? = null
        var city: String? = null
        var geo: GeoNumber? = null
        var state: String? = null
        var zip: String? = null
        var timezone: TimeZoneNumber? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idc = nullableIntAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> geo = nullableGeoNumberAdapter.fromJson(reader)
                3 -> state = nullableStringAdapter.fromJson(reader)
                4 -> zip = nullableStringAdapter.fromJson(reader)
                5 -> timezone = nullableTimeZoneNumberAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationNumber(
            idc = idc,
            city = city,
            geo = geo,
            state = state,
            zip = zip,
            timezone = timezone
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationNumber?) {
        // Only the LocationNumber itself must be non-null; its null properties still go through
        // the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idc")
        nullableIntAdapter.toJson(writer, value_.idc)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("geo")
        nullableGeoNumberAdapter.toJson(writer, value_.geo)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("timezone")
        nullableTimeZoneNumberAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}

/*
 * Converts DataNumber to and from JSON objects with Moshi, delegating each property to an adapter
 * for its type. fromJson streams an object's keys, matches them against the options list by index
 * and fills local variables, skipping keys it does not know. The DataNumber is built only after
 * the object ends, so the required carrier is checked once all keys are seen. toJson writes the
 * nine properties back under the same keys.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataNumberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataNumber>() {
    /**
     * lineType is read and written under "linetype", the key the model's @SerializedName gives.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idc", "address",
        "carrier", "location", "gender", "image", "linetype", "name", "profile")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null in idc reads as
     * null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idc")

    /**
     * This one String adapter is shared by address, gender, lineType and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    private val carrierNumberAdapter: JsonAdapter<CarrierNumber> =
        moshi.adapter(CarrierNumber::class.java, emptySet(), "carrier")

    private val nullableLocationNumberAdapter: JsonAdapter<LocationNumber?> =
        moshi.adapter(LocationNumber::class.java, emptySet(), "location")

    private val nullableImageNumberAdapter: JsonAdapter<ImageNumber?> =
        moshi.adapter(ImageNumber::class.java, emptySet(), "image")

    private val nullableProfileNumberAdapter: JsonAdapter<ProfileNumber?> =
        moshi.adapter(ProfileNumber::class.java, emptySet(), "profile")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("DataNumber").append(')') }

    override fun fromJson(reader: JsonReader): DataNumber {
        var idc: Int? = null
        var address: String? = null
        var carrier: CarrierNumber? = null
        var location: LocationNumber? = null
        var gender: String? = null
        var image: ImageNumber? = null
        var lineType: String? = null
        var name: String? = null
        var profile: ProfileNumber? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index within options, so the branch numbers follow that
            // list's order and -1 means an unknown key. "linetype" is 6, while a key spelled
            // "lineType" gets -1 and is skipped.
            when (reader.selectName(options)) {
                // A key repeated within one object is read again, and the later value replaces the
                // earlier.
                0 -> idc = nullableIntAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                // A present key whose value is JSON null fails here, while an absent carrier key
                // is caught only after the loop.
                2 -> carrier = carrierNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carrier", "carrier", reader)
                3 -> location = nullableLocationNumberAdapter.fromJson(reader)
                4 -> gender = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableImageNumberAdapter.fromJson(reader)
                6 -> lineType = nullableStringAdapter.fromJson(reader)
                7 -> name = nullableStringAdapter.fromJson(reader)
                8 -> profile = nullableProfileNumberAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // carrier is the only non-null property, so an object without it fails here.
        return DataNumber(
            idc = idc,
            address = address,
            carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            location = location,
            gender = gender,
            image = image,
            lineType = lineType,
            name = name,
            profile = profile
        )
    }

    /**
     * Keys are written in options order and spelled as fromJson expects, so the output of this
     * method can be parsed back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DataNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idc")
        nullableIntAdapter.toJson(writer, value_.idc)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("carrier")
        carrierNumberAdapter.toJson(writer, value_.carrier)
        writer.name("location")
        nullableLocationNumberAdapter.toJson(writer, value_.location)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("image")
        nullableImageNumberAdapter.toJson(writer, value_.image)
        writer.name("linetype")
        nullableStringAdapter.toJson(writer, value_.lineType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profile")
        nullableProfileNumberAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}

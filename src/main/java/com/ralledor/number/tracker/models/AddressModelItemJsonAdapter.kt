/*
 * Converts AddressModelItem to and from a JSON object keyed Id, firstDate, fulladdress and
 * lastDate. fromJson collects each known key into a local and records which keys appeared in a bit
 * mask. It then uses the plain constructor when all four keys appeared and the reflective defaults
 * constructor otherwise. toJson writes the four keys in a fixed order through the same delegate
 * adapters.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AddressModelItemJsonAdapter(moshi: Moshi) : JsonAdapter<AddressModelItem>() {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "firstDate", "fulladdress", "lastDate")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "Id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "firstDate")


    /**
     * Filled by the first reflective lookup and reused afterwards; concurrent first calls may each
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressModelItem>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AddressModelItem").append(')')
    }




    override fun fromJson(reader: JsonReader): AddressModelItem? {
        // Starts with every bit set, and bits 0 to 3 are cleared as Id, firstDate, fulladdress and
        // lastDate are read; a bit still set tells the defaults constructor to use that
        // parameter's default.
        var localMask = -1
        var fulladdresss: String? = null
        var firstDates: String? = null
        var lastDate: String? = null
        var Id = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for Id throws instead of falling back to 0.
                    Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                        reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so the result keeps null rather than
                    // the default empty string.
                    firstDates = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    fulladdresss = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    lastDate = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // When all four keys are present, only the low four bits are cleared. For example, JSON
        // with just Id and fulladdress leaves the mask at 0xFFFFFFFA, so firstDate and lastDate
        // take their defaults below.
        if (localMask == 0xFFFFFFF0.toInt()) {
            return AddressModelItem(Id, firstDates, fulladdresss, lastDate)
        } else {
            // some fields were missing, let the defaults constructor fill them in
            @Suppress("LocalVariableName")
            val _constructorRef =
                constructorRef ?: AddressModelItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it
                    }

            // The trailing null fills the marker parameter of the synthetic defaults constructor.
            return _constructorRef.newInstance(
                Id,
                firstDates,
                fulladdresss,
                lastDate,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressModelItem?): Unit {
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_!!.Id)
        writer.name("firstDate")
        nullableStringAdapter.toJson(writer, value_.firstDate)
        writer.name("fulladdress")
        nullableStringAdapter.toJson(writer, value_.fulladdress)
        writer.name("lastDate")
        nullableStringAdapter.toJson(writer, value_.lastDate)
        writer.endObject()
    }
}

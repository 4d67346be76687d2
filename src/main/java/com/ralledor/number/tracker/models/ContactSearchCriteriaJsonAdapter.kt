/*
 * Converts ContactSearchCriteria to and from a JSON object with Moshi. The constructor gets one
 * Int adapter and one nullable String adapter from the given Moshi instance, and fromJson and
 * toJson send each of the nine keys through them. fromJson calls the constructor directly when
 * "Id" was read. When "Id" is absent it uses a constructor found by reflection, which is cached in
 * constructorRef for later calls.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactSearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSearchCriteria>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example "city" is index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "access_key",
        "city",
        "first_name",
        "last_name",
        "phonenumber",
        "search_type",
        "state",
        "userid"
    )

    /**
     * Used for "Id" in both directions; the last argument only names the field in any lookup
     * error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

    /**
     * One adapter serves all eight string keys, and a JSON null read through it becomes a Kotlin
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "access_key")

    @Volatile
    private var constructorRef: Constructor<ContactSearchCriteria>? = null

    /**
     * A capacity of 43 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ContactSearchCriteria").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactSearchCriteria {
        // Starts at 0 rather than null so the reflective path has a primitive int to pass when
        // "Id" is absent; the constructor ignores that 0 because bit 0 of the mask is still set.
        var id: Int? = 0
        var access_key: String? = null
        var city: String? = null
        var first_name: String? = null
        var last_name: String? = null
        var phonenumber: String? = null
        var search_type: String? = null
        var state: String? = null
        var userid: String? = null
        // Bit 0 is cleared once "Id" has been read; a set bit tells the synthetic constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice it is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit "Id": null is an error, whereas a missing "Id" is not.
                        throw Util.unexpectedNull("Id", "Id", reader)
                    }
                    // Worked case: -1 and 0xfffffffe gives -2, which is the 0xfffffffe value the
                    // check after the loop looks for.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> access_key = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> first_name = nullableStringAdapter.fromJson(reader)
                4 -> last_name = nullableStringAdapter.fromJson(reader)
                5 -> phonenumber = nullableStringAdapter.fromJson(reader)
                6 -> search_type = nullableStringAdapter.fromJson(reader)
                7 -> state = nullableStringAdapter.fromJson(reader)
                8 -> userid = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // True only when "Id" was read. For {"Id":5,"city":"X"} the mask is 0xfffffffe and the
        // object is built here; for {"city":"X"} the mask is still -1 and the reflective branch
        // runs.
        if (mask0 == 0xfffffffe.toInt()) {
            val __id = id!!
            return ContactSearchCriteria(
                Id = __id,
                access_key = access_key,
                city = city,
                first_name = first_name,
                last_name = last_name,
                phonenumber = phonenumber,
                search_type = search_type,
                state = state,
                userid = userid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types follow the data class's constructor order, then the Int
                // mask, then the marker type. Adding, removing or reordering a field means
                // updating this list and the argument list below together.
                localConstructor = ContactSearchCriteria::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker slot, and mask0 tells the constructor to supply
            // its own value for Id instead of the 0 passed.
            return localConstructor.newInstance(
                id,
                access_key,
                city,
                first_name,
                last_name,
                phonenumber,
                search_type,
                state,
                userid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactSearchCriteria?) {
        // A null value is rejected here, so a caller that needs to write null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, always in this order; whether a key with a null value appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.Id)
        writer.name("access_key")
        nullableStringAdapter.toJson(writer, value_.access_key)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.last_name)
        writer.name("phonenumber")
        nullableStringAdapter.toJson(writer, value_.phonenumber)
        writer.name("search_type")
        nullableStringAdapter.toJson(writer, value_.search_type)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}

/*
 * Converts ContactSearch to and from a JSON object with Moshi, including a nested list of
 * ContactResult and a nested ContactSearchCriteria. The constructor gets five adapters from the
 * given Moshi instance: Int, nullable String, nullable list, nullable criteria and nullable
 * Boolean. fromJson and toJson route each of the nineteen keys through one of them. As with the
 * criteria adapter, a missing "Id" sends fromJson through a constructor found by reflection and
 * cached in constructorRef. When "Id" is present it calls the constructor directly.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactSearchJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSearch>() {
    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson. For example "results" is 4 and "zip" is 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "search_kind",
        "search_time",
        "query",
        "results",
        "searchCriteria",
        "address",
        "carrier",
        "city",
        "country",
        "email",
        "location",
        "name",
        "p_type",
        "profile_pic",
        "state",
        "timezone",
        "wa_available",
        "zip"
    )

    /**
     * Only "Id" uses this adapter, and it is the one key whose absence changes how fromJson builds
     * the object.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

    /**
     * One shared adapter handles all fourteen string keys, not only "search_kind"; a JSON null
     * read through it becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "search_kind")

    /**
     * Reads and writes a JSON array of ContactResult; the declared type allows null elements and a
     * null list.
     */
    private val nullableListOfNullableContactResultAdapter: JsonAdapter<List<ContactResult?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContactResult::class.java
            ), emptySet(), "results"
        )

    /**
     * Whatever adapter the Moshi instance supplies for ContactSearchCriteria handles the nested
     * object, so its rules for a missing "Id" apply inside it as well.
     */
    private val nullableContactSearchCriteriaAdapter: JsonAdapter<ContactSearchCriteria?> =
        moshi.adapter(ContactSearchCriteria::class.java, emptySet(), "searchCriteria")

    /**
     * Uses the boxed Boolean class so that a JSON null can be held as null rather than forced to a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wa_available")

    @Volatile
    private var constructorRef: Constructor<ContactSearch>? = null

    /**
     * A capacity of 35 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 13
     * for "ContactSearch" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ContactSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactSearch {
        // Starts at 0 so the reflective constructor gets a primitive int even without "Id"; it
        // ignores this 0 while bit 0 of the mask stays set.
        var id: Int? = 0
        var search_kind: String? = null
        var search_time: String? = null
        var query: String? = null
        var results: List<ContactResult?>? = null
        var searchCriteria: ContactSearchCriteria? = null
        var address: String? = null
        var carrier: String? = null
        var city: String? = null
        var country: String? = null
        var email: String? = null
        var location: String? = null
        var name: String? = null
        var p_type: String? = null
        var profile_pic: String? = null
        var state: String? = null
        var timezone: String? = null
        var wa_available: Boolean? = null
        var zip: String? = null
        // Bit 0 is cleared once "Id" has been read; a set bit tells the synthetic constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each recognised key overwrites its variable, so if a key appears twice the last
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped with its entire value, so extra server fields
                    // do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // Only an explicit null for "Id" fails; an absent "Id" leaves id at 0 and
                        // the mask untouched.
                        throw Util.unexpectedNull("Id", "Id", reader)
                    }
                    // Clearing bit 0 turns -1 into -2, which is 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> search_kind = nullableStringAdapter.fromJson(reader)
                2 -> search_time = nullableStringAdapter.fromJson(reader)
                3 -> query = nullableStringAdapter.fromJson(reader)
                // An absent "results" key leaves the list null, not empty.
                4 -> results = nullableListOfNullableContactResultAdapter.fromJson(reader)
                5 -> searchCriteria = nullableContactSearchCriteriaAdapter.fromJson(reader)
                6 -> address = nullableStringAdapter.fromJson(reader)
                7 -> carrier = nullableStringAdapter.fromJson(reader)
                8 -> city = nullableStringAdapter.fromJson(reader)
                9 -> country = nullableStringAdapter.fromJson(reader)
                10 -> email = nullableStringAdapter.fromJson(reader)
                11 -> location = nullableStringAdapter.fromJson(reader)
                12 -> name = nullableStringAdapter.fromJson(reader)
                13 -> p_type = nullableStringAdapter.fromJson(reader)
                14 -> profile_pic = nullableStringAdapter.fromJson(reader)
                15 -> state = nullableStringAdapter.fromJson(reader)
                16 -> timezone = nullableStringAdapter.fromJson(reader)
                // true, false and null all pass through; a value of any other JSON type makes the
                // Boolean adapter fail.
                17 -> wa_available = nullableBooleanAdapter.fromJson(reader)
                18 -> zip = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Holds only when "Id" was read. For {"Id":3,"query":"q"} the mask is 0xfffffffe and the
        // object is built directly; for {"query":"q"} it stays -1 and control falls to the
        // reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            val __id = id!!
            return ContactSearch(
                Id = __id,
                search_kind = search_kind,
                search_time = search_time,
                query = query,
                results = results,
                searchCriteria = searchCriteria,
                address = address,
                carrier = carrier,
                city = city,
                country = country,
                email = email,
                location = location,
                name = name,
                p_type = p_type,
                profile_pic = profile_pic,
                state = state,
                timezone = timezone,
                wa_available = wa_available,
                zip = zip
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This list must match the data class's constructor: nineteen field types in
                // declaration order, then an Int for the mask, then the marker type. Any change to
                // the fields has to be made here and in the newInstance arguments.
                localConstructor = ContactSearch::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    ContactSearchCriteria::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The arguments mirror the type list above one for one, with mask0 in the mask slot
            // and null in the marker slot.
            return localConstructor.newInstance(
                id,
                search_kind,
                search_time,
                query,
                results,
                searchCriteria,
                address,
                carrier,
                city,
                country,
                email,
                location,
                name,
                p_type,
                profile_pic,
                state,
                timezone,
                wa_available,
                zip,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactSearch?) {
        // The non-null contract is enforced here; write a null ContactSearch through nullSafe()
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys go out in a fixed order that differs from no field in the class, so reading the
        // output back yields the same values.
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.Id)
        writer.name("search_kind")
        nullableStringAdapter.toJson(writer, value_.search_kind)
        writer.name("search_time")
        nullableStringAdapter.toJson(writer, value_.search_time)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("results")
        // A null list is handed to the list adapter as it stands; each element is written through
        // Moshi's ContactResult adapter.
        nullableListOfNullableContactResultAdapter.toJson(writer, value_.results)
        writer.name("searchCriteria")
        // The nested criteria object is written through its own adapter before the remaining flat
        // keys.
        nullableContactSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value_.carrier)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("p_type")
        nullableStringAdapter.toJson(writer, value_.p_type)
        writer.name("profile_pic")
        nullableStringAdapter.toJson(writer, value_.profile_pic)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("wa_available")
        // A null Boolean and a null string are treated alike, and the writer's serializeNulls
        // setting decides whether the key is kept.
        nullableBooleanAdapter.toJson(writer, value_.wa_available)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }
}

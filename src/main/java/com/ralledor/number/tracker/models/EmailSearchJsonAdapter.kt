/*
 * Converts EmailSearch objects to and from JSON objects with nine keys, passing each value to a
 * Moshi adapter fetched once in the constructor. fromJson reads keys in any order, skips unknown
 * ones, and records in a bitmask which keys appeared. When every key appeared it calls the primary
 * constructor; otherwise it calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, so absent properties take their declared defaults. toJson writes all nine keys
 * in a fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSearchJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSearch>() {

    /**
     * Each key's position here is the index selectName returns, which the when branches and mask
     * bits in fromJson rely on, so a reorder needs matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "records", "results", "searchCost", "searchDate", "searchId", "searchType", "statusCode",
        "statusMessage"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "Id"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "records"
        )

    private val nullableListOfEmailResultAdapter: JsonAdapter<List<EmailResult>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EmailResult::class.java
            ), emptySet(), "results"
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(), "searchCost"
        )

    /**
     * Serves all five String properties; the name argument names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "searchDate"
        )

    /**
     * Caches the defaults constructor after its first reflective lookup; concurrent first calls
     * may each look it up and store it, and either result works.
     */
    @Volatile
    private var constructorRef:
            Constructor<EmailSearch>? = null

    /**
     * Capacity 33 is the finished length: 21 characters of prefix, 11 of type name, 1 parenthesis.
     */
    override fun toString(): String =
        StringBuilder(33).append("GeneratedJsonAdapter(")
            .append("EmailSearch").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): EmailSearch {
        // Starts non-null so a placeholder can reach the defaults constructor when the key is
        // absent; the set bit 0 makes that constructor ignore it.
        var id: Int? = 0
        var records: Int? = null
        var results: List<EmailResult>? = null
        var searchCost: Double? = null
        var searchDate: String? = null
        var searchId: String? = null
        var searchType: String? = null
        var statusCode: String? = null
        var statusMessage: String? = null

        // Every bit starts set and reading option n clears bit n, so a set bit marks an absent
        // key. A key present with JSON null still clears its bit, passing null instead of the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites its earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("Id", "Id", reader)
                    }
                    mask0 = mask0 and 0b1.inv().toInt()
                }
                1 -> {
                    records = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10.inv().toInt()
                }
                2 -> {
                    results = nullableListOfEmailResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100.inv().toInt()
                }
                3 -> {
                    searchCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000.inv().toInt()
                }
                4 -> {
                    searchDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000.inv().toInt()
                }
                5 -> {
                    searchId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000.inv().toInt()
                }
                6 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000.inv().toInt()
                }
                7 -> {
                    statusCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000.inv().toInt()
                }
                8 -> {
                    statusMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All nine fields present: call the primary constructor directly
        return if (mask0 == 0xfffffe00.toInt()) {
            // Cannot fail: bit 0 cleared means the Id branch ran, and it throws on null.
            EmailSearch(
                id!!,
                records,
                results,
                searchCost,
                searchDate,
                searchId,
                searchType,
                statusCode,
                statusMessage
            )
        } else {
            // The types must match EmailSearch's constructor, followed by the Int mask and the
            // marker, or getDeclaredConstructor throws.
            val tmpConstructor = constructorRef ?: EmailSearch::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                List::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For each set bit in mask0 the constructor substitutes that parameter's default; null
            // fills the marker slot.
            tmpConstructor.newInstance(
                id,
                records,
                results,
                searchCost,
                searchDate,
                searchId,
                searchType,
                statusCode,
                statusMessage,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value rather than writing JSON null, then names every property in options
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: EmailSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.Id)
        writer.name("records")
        nullableIntAdapter.toJson(writer, value_.records)
        writer.name("results")
        nullableListOfEmailResultAdapter.toJson(writer, value_.results)
        writer.name("searchCost")
        nullableDoubleAdapter.toJson(writer, value_.searchCost)
        writer.name("searchDate")
        nullableStringAdapter.toJson(writer, value_.searchDate)
        writer.name("searchId")
        nullableStringAdapter.toJson(writer, value_.searchId)
        writer.name("searchType")
        nullableStringAdapter.toJson(writer, value_.searchType)
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value_.statusCode)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value_.statusMessage)
        writer.endObject()
    }
}

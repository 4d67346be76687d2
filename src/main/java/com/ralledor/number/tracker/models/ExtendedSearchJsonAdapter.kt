/*
 * Converts ExtendedSearch objects to and from JSON objects with ten keys, each value handled by a
 * Moshi adapter fetched once at construction. fromJson gathers values into locals as keys arrive
 * in any order, skips unknown keys, then calls the constructor once. Because every property is
 * nullable, an absent key just stays null, so no presence mask or reflection is needed. toJson
 * writes all ten keys in the order listed in options.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExtendedSearchJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendedSearch>() {

    /**
     * Positions here are the indexes selectName returns; the when branches 0 to 9 in fromJson
     * assume this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errorMessages", "records", "results", "searchCost", "searchCriteria", "searchDate", "searchId",
        "searchType", "statusCode", "statusMessage"
    )

    /**
     * Elements are typed Any, so each takes whatever Moshi produces for an untyped JSON value.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Any::class.java
            ), emptySet(), "errorMessages"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "records"
        )

    private val nullableListOfResultAdapter: JsonAdapter<List<Result>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Result::class.java
            ), emptySet(), "results"
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(), "searchCost"
        )

    private val nullableListOfSearchCriteriaAdapter: JsonAdapter<List<SearchCriteria>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SearchCriteria::class.java
            ), emptySet(), "searchCriteria"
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
     * Capacity 36 is the finished length: 21 characters of prefix, 14 of type name, 1 parenthesis.
     */
    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(")
            .append("ExtendedSearch").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): ExtendedSearch {
        // Null is both the result for an absent key and a valid constructor argument, so no
        // default handling follows.
        var errorMessages: List<Any>? = null
        var records: Int? = null
        var results: List<Result>? = null
        var searchCost: Double? = null
        var searchCriteria: List<SearchCriteria>? = null
        var searchDate: String? = null
        var searchId: String? = null
        var searchType: String? = null
        var statusCode: String? = null
        var statusMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key keeps its last value, and JSON
            // null stores null.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> errorMessages = nullableListOfAnyAdapter.fromJson(reader)
                1 -> records = nullableIntAdapter.fromJson(reader)
                2 -> results = nullableListOfResultAdapter.fromJson(reader)
                3 -> searchCost = nullableDoubleAdapter.fromJson(reader)
                4 -> searchCriteria = nullableListOfSearchCriteriaAdapter.fromJson(reader)
                5 -> searchDate = nullableStringAdapter.fromJson(reader)
                6 -> searchId = nullableStringAdapter.fromJson(reader)
                7 -> searchType = nullableStringAdapter.fromJson(reader)
                8 -> statusCode = nullableStringAdapter.fromJson(reader)
                9 -> statusMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Always the primary constructor, since every parameter accepts the null a missing key
        // leaves.
        return ExtendedSearch(
            errorMessages,
            records,
            results,
            searchCost,
            searchCriteria,
            searchDate,
            searchId,
            searchType,
            statusCode,
            statusMessage
        )
    }

    /**
     * Rejects a null value rather than writing JSON null, then names every property in the order
     * of options.
     */
    override fun toJson(writer: JsonWriter, value_: ExtendedSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessages")
        nullableListOfAnyAdapter.toJson(writer, value_.errorMessages)
        writer.name("records")
        nullableIntAdapter.toJson(writer, value_.records)
        writer.name("results")
        nullableListOfResultAdapter.toJson(writer, value_.results)
        writer.name("searchCost")
        nullableDoubleAdapter.toJson(writer, value_.searchCost)
        writer.name("searchCriteria")
        nullableListOfSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)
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

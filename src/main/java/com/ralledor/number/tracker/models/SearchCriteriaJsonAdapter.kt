/*
 * Reads and writes SearchCriteria as a JSON object with the keys searchName and searchValue, both
 * handled by one shared string adapter. fromJson walks the object once, fills whichever of the two
 * keys appear, leaves absent ones null and discards any other key with its value. toJson rejects a
 * null SearchCriteria and writes both names in a fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class SearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCriteria>() {
	/**
	 * searchName is index 0 and searchValue is index 1, matching the branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("searchName",
			"searchValue")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "searchName")

	/**
	 * 36 is 21 characters of "GeneratedJsonAdapter(", plus 14 of "SearchCriteria", plus 1 for ")".
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("SearchCriteria").append(')')
	}

	override fun fromJson(reader: JsonReader): SearchCriteria {
		var searchName: String? = null
		var searchValue: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> searchName = this.nullableStringAdapter.fromJson(reader)
				1 -> searchValue = this.nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return SearchCriteria(
				searchName = searchName,
				searchValue = searchValue
		)
	}

	override fun toJson(writer: JsonWriter, value_: SearchCriteria?) {
		Objects.requireNonNull(value_,
				"value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("searchName")
		nullableStringAdapter.toJson(writer, value_!!.searchName)

		writer.name("searchValue")
		nullableStringAdapter.toJson(writer, value_.searchValue)

		writer.endObject()
	}
}

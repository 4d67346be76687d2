/*
 * Converts ContactResult objects to and from JSON objects with Moshi, giving each JSON key its own
 * delegate adapter chosen by element type. Reading matches keys through the options table, fills
 * one local per property, and tracks with a bit mask whether Id and dataID appeared. When both
 * appeared it calls the plain constructor; otherwise it passes the mask to Kotlin's
 * default-arguments constructor, found once by reflection and cached. Writing emits all sixteen
 * keys in a fixed order.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactResultJsonAdapter(moshi: Moshi) : JsonAdapter<ContactResult>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; keys are matched case-sensitively.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "dataID", "addresses",
      "dob", "search_type", "search_query", "emails", "akalist", "employer", "dataTypeName",
      "dataCategoryName", "full_name", "occupation", "othernumbers", "relatives", "searchDate")

  /**
   * The trailing name argument is the property name Moshi reports in its error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  /**
   * Uses the boxed Integer type so that a JSON null can be read or written as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dataID")

  /**
   * MutableList::class.java resolves to java.util.List, so Moshi builds a list adapter for
   * AddressModelItem elements.
   */
  private val nullableListOfAddressModelItemAdapter: JsonAdapter<List<AddressModelItem>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, AddressModelItem::class.java),
          emptySet(), "addresses")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dob")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
          emptySet(), "emails")

  private val nullableListOfOtherNumbersAdapter: JsonAdapter<List<OtherNumbers>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          OtherNumbers::class.java), emptySet(), "othernumbers")

  /**
   * Holds the reflected default-arguments constructor after its first lookup, so later reads that
   * miss a defaulted key skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<ContactResult>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ContactResult").append(')')
  }

  /**
   * Reads one JSON object; keys may come in any order, a repeated key overwrites the earlier
   * value, and a missing key leaves its local at its starting value.
   */
  override fun fromJson(reader: JsonReader): ContactResult? {
    // Starts at 0 only so the reflective call has an int to pass when the key is missing; bit 0 of
    // the mask then tells the constructor to use its own default.
    var Id: Int? = 0
    var dataID: Int? = null
    var addresses: List<AddressModelItem>? = null
    var dob: String? = null
    var search_type: String? = null
    var search_query: String? = null
    var emails: List<String>? = null
    var akalist: List<String>? = null
    var employer: String? = null
    var dataTypeName: String? = null
    var dataCategoryName: String? = null
    var full_name: String? = null
    var occupation: String? = null
    var othernumbers: List<OtherNumbers>? = null
    var relatives: List<String>? = null
    var searchDate: String? = null
    // All 32 bits start set; reading Id clears bit 0 and reading dataID clears bit 1.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys return -1 and are discarded together with their values, so extra fields in
      // the payload are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          Id = intAdapter.fromJson(reader)
          // An explicit JSON null for Id fails the whole read instead of falling back to a
          // default.
          if (Id == null) {
            throw Util.unexpectedNull("Id", "Id", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          dataID = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit "dataID": null gives a
          // null property rather than the constructor default.
          mask0 = mask0 and 2.inv()
        }
        2 -> addresses = nullableListOfAddressModelItemAdapter.fromJson(reader)
        3 -> dob = nullableStringAdapter.fromJson(reader)
        4 -> search_type = nullableStringAdapter.fromJson(reader)
        5 -> search_query = nullableStringAdapter.fromJson(reader)
        6 -> emails = nullableListOfStringAdapter.fromJson(reader)
        7 -> akalist = nullableListOfStringAdapter.fromJson(reader)
        8 -> employer = nullableStringAdapter.fromJson(reader)
        9 -> dataTypeName = nullableStringAdapter.fromJson(reader)
        10 -> dataCategoryName = nullableStringAdapter.fromJson(reader)
        11 -> full_name = nullableStringAdapter.fromJson(reader)
        12 -> occupation = nullableStringAdapter.fromJson(reader)
        13 -> othernumbers = nullableListOfOtherNumbersAdapter.fromJson(reader)
        14 -> relatives = nullableListOfStringAdapter.fromJson(reader)
        15 -> searchDate = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xfffffffc is all bits set except bits 0 and 1, which holds only when both Id and dataID
    // were read. For example, input holding only Id leaves mask0 as 0xfffffffe, so this test fails
    // and dataID is left to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ContactResult(
          Id = Id!!,
          dataID = dataID,
          addresses = addresses,
          dob = dob,
          search_type = search_type,
          search_query = search_query,
          emails = emails,
          akalist = akalist,
          employer = employer,
          dataTypeName = dataTypeName,
          dataCategoryName = dataCategoryName,
          full_name = full_name,
          occupation = occupation,
          othernumbers = othernumbers,
          relatives = relatives,
          searchDate = searchDate
      )
    }
    // A defaulted property was absent, so use the synthetic default-arguments constructor.
    val localConstructor: Constructor<ContactResult> = this.constructorRef ?:
    ContactResult::class.java.getDeclaredConstructor(Int::class.java, Int::class.javaObjectType,
        MutableList::class.java, String::class.java, String::class.java, String::class.java,
        MutableList::class.java, MutableList::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, MutableList::class.java,
        MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order, then the mask, then null for the marker
    // parameter.
    return localConstructor.newInstance(
        Id,
        dataID,
        addresses,
        dob,
        search_type,
        search_query,
        emails,
        akalist,
        employer,
        dataTypeName,
        dataCategoryName,
        full_name,
        occupation,
        othernumbers,
        relatives,
        searchDate,
        mask0,
        null
    )
  }

  /**
   * A null value throws here; callers that need to write null must use the adapter returned by
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContactResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones; whether a null key appears in the output is
    // decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.Id)
    writer.name("dataID")
    nullableIntAdapter.toJson(writer, value_.dataID)
    writer.name("addresses")
    nullableListOfAddressModelItemAdapter.toJson(writer, value_.addresses)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value_.dob)
    writer.name("search_type")
    nullableStringAdapter.toJson(writer, value_.search_type)
    writer.name("search_query")
    nullableStringAdapter.toJson(writer, value_.search_query)
    writer.name("emails")
    nullableListOfStringAdapter.toJson(writer, value_.emails)
    writer.name("akalist")
    nullableListOfStringAdapter.toJson(writer, value_.akalist)
    writer.name("employer")
    nullableStringAdapter.toJson(writer, value_.employer)
    writer.name("dataTypeName")
    nullableStringAdapter.toJson(writer, value_.dataTypeName)
    writer.name("dataCategoryName")
    nullableStringAdapter.toJson(writer, value_.dataCategoryName)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.full_name)
    writer.name("occupation")
    nullableStringAdapter.toJson(writer, value_.occupation)
    writer.name("othernumbers")
    nullableListOfOtherNumbersAdapter.toJson(writer, value_.othernumbers)
    writer.name("relatives")
    nullableListOfStringAdapter.toJson(writer, value_.relatives)
    writer.name("searchDate")
    nullableStringAdapter.toJson(writer, value_.searchDate)
    writer.endObject()
  }
}

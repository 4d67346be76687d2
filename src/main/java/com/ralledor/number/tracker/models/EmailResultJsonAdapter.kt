/*
 * Converts between JSON objects and EmailResult instances for Moshi. fromJson matches each key
 * against one fixed name table and stores the value in a local variable. For every key found it
 * also clears one bit of a 32-bit mask. The mask then decides between the plain constructor and a
 * cached reflective one that fills in declared defaults for missing properties. toJson writes
 * every property back under the same 24 key names in the same order, using the three delegate
 * adapters taken from the Moshi instance given at construction.
 */
package com.ralledor.number.tracker.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class EmailResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailResult>() {
    /**
     * Position i in this table is the value selectName returns, which picks the when branch and
     * the mask bit 1 shl i. Adding, removing or reordering a name means renumbering both the
     * branches and the bit constants below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "dataID", "searchDate",
        "address", "agencyName", "associatedDomain", "city", "dataCategoryName", "dataTypeName",
        "dob", "email", "employer", "firstName", "lastName", "lineType", "middleName", "occupation",
        "phone", "recordId", "reportedDate", "state", "vol", "webVerificationLink", "zip")

    /**
     * Shared by Id and dataID; a JSON null for either makes fromJson throw rather than store null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

    /**
     * Shared by all 21 string properties; a JSON null becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchDate")

    /**
     * Boxed Integer adapter used only for recordId, so that property can hold null, unlike Id and
     * dataID.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "recordId")

    /**
     * Caches the defaults constructor found by reflection; volatile so that a reference stored by
     * one thread is seen by others. Two threads racing on the first lookup may each search, and
     * the later store replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<EmailResult>? = null

    /**
     * Capacity 33 is the exact length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EmailResult").append(')')
    }

    /**
     * Reads one JSON object and builds an EmailResult. Id and dataID start at 0 and the rest at
     * null, but these starting values reach the object only on the direct-constructor path. On the
     * reflective path a missing key's argument is ignored and the class default applies instead.
     */
    override fun fromJson(reader: JsonReader): EmailResult {
        var id: Int? = 0
        var dataID: Int? = 0
        var searchDate: String? = null
        var address: String? = null
        var agencyName: String? = null
        var associatedDomain: String? = null
        var city: String? = null
        var dataCategoryName: String? = null
        var dataTypeName: String? = null
        var dob: String? = null
        var email: String? = null
        var employer: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var lineType: String? = null
        var middleName: String? = null
        var occupation: String? = null
        var phone: String? = null
        var recordId: Int? = null
        var reportedDate: String? = null
        var state: String? = null
        var vol: String? = null
        var webVerificationLink: String? = null
        var zip: String? = null
        // All 32 bits start set, and each recognised key clears bit i for its table index i, so a
        // set bit among the low 24 marks a property absent from the JSON. Example: an object with
        // only Id and email clears bits 0 and 10, leaving 0xfffffbfe.
        var mask0 = -1
        // Throws if the next token does not start an object, so a JSON array or null at this
        // position fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key is read again and its later value overwrites the earlier one;
            // clearing an already cleared bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for Id is an error, not a reason to fall back to the
                    // default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dataID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataID",
                        "dataID", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    searchDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    agencyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    associatedDomain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    dataCategoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    dataTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    dob = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    employer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    lineType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // An explicit null for recordId still counts as present and clears bit 18, so
                    // the object gets null rather than the default; the same holds for every
                    // string key.
                    recordId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    reportedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    vol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    webVerificationLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, which keeps the loop
                    // aligned on the next name; nested objects or arrays are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Moves the reader past the closing brace, so whatever reads next starts after this
        // object.
        reader.endObject()
        // When only the top 8 unused bits remain set, all 24 keys appeared and no defaults are
        // needed, so the casts on id and dataID cannot fail.
        return if (mask0 == 0xff000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            EmailResult(
                Id = id as Int,
                dataID = dataID as Int,
                searchDate = searchDate,
                address = address,
                agencyName = agencyName,
                associatedDomain = associatedDomain,
                city = city,
                dataCategoryName = dataCategoryName,
                dataTypeName = dataTypeName,
                dob = dob,
                email = email,
                employer = employer,
                firstName = firstName,
                lastName = lastName,
                lineType = lineType,
                middleName = middleName,
                occupation = occupation,
                phone = phone,
                recordId = recordId,
                reportedDate = reportedDate,
                state = state,
                vol = vol,
                webVerificationLink = webVerificationLink,
                zip = zip
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: EmailResult::class.java.getDeclaredConstructor(Int::class.java,
                Int::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed as the argument after zip, and the trailing null fills the marker
            // parameter; each set bit makes the constructor substitute that property's default. In
            // the Id-and-email example, every property except Id and email takes its default.
            localConstructor.newInstance(
                id,
                dataID,
                searchDate,
                address,
                agencyName,
                associatedDomain,
                city,
                dataCategoryName,
                dataTypeName,
                dob,
                email,
                employer,
                firstName,
                lastName,
                lineType,
                middleName,
                occupation,
                phone,
                recordId,
                reportedDate,
                state,
                vol,
                webVerificationLink,
                zip,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 24 properties in the same order as the key table, passing null properties to the
     * nullable adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: EmailResult?): Unit {
        // The message points to nullSafe(), which handles a null value itself instead of calling
        // this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        // Id and dataID are non-null Ints on the class, so the non-null adapter never receives
        // null here.
        intAdapter.toJson(writer, value_.Id)
        writer.name("dataID")
        intAdapter.toJson(writer, value_.dataID)
        writer.name("searchDate")
        nullableStringAdapter.toJson(writer, value_.searchDate)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("agencyName")
        nullableStringAdapter.toJson(writer, value_.agencyName)
        writer.name("associatedDomain")
        nullableStringAdapter.toJson(writer, value_.associatedDomain)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("dataCategoryName")
        nullableStringAdapter.toJson(writer, value_.dataCategoryName)
        writer.name("dataTypeName")
        nullableStringAdapter.toJson(writer, value_.dataTypeName)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value_.dob)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("employer")
        nullableStringAdapter.toJson(writer, value_.employer)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("lineType")
        nullableStringAdapter.toJson(writer, value_.lineType)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("recordId")
        // recordId is the only Int property that can be null, so it goes through the boxed
        // adapter.
        nullableIntAdapter.toJson(writer, value_.recordId)
        writer.name("reportedDate")
        nullableStringAdapter.toJson(writer, value_.reportedDate)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("vol")
        nullableStringAdapter.toJson(writer, value_.vol)
        writer.name("webVerificationLink")
        nullableStringAdapter.toJson(writer, value_.webVerificationLink)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        // Every name written above must be followed by exactly one value, otherwise closing the
        // object fails with a dangling name.
        writer.endObject()
    }
}

/*
 * Converts search criteria and result lists to and from JSON strings with Gson so Room can keep
 * each value in one text column. Each pair is symmetric: what one method writes, its partner reads
 * back.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.room.TypeConverter
import com.ralledor.number.tracker.models.ContactResult
import com.ralledor.number.tracker.models.ContactSearchCriteria
import com.ralledor.number.tracker.models.EmailResult
import com.google.gson.Gson

class Convertor {

    @TypeConverter
    fun fromCriteriaToString(value: ContactSearchCriteria?): String? {
        return if(value!=null){
            Gson().toJson(value)
        }else null
    }

    @TypeConverter
    fun fromStringToCriteria(value: String?): ContactSearchCriteria?{
        return if (value!=null){
            Gson().fromJson(value, ContactSearchCriteria::class.java)
        }else null
    }

    @TypeConverter
    fun fromContactResultToString(value: List<ContactResult>?): String?{
        return if (value!=null){
            Gson().toJson(value)
        }else null
    }

    /**
     * Reading into Array<ContactResult> gives Gson the element type, which a List class token
     * would lose to erasure; for example "[]" becomes an empty list, and null stays null.
     */
    @TypeConverter
    fun fromStringToContactResult(value: String?): List<ContactResult>?{
        return if (value!=null){
            Gson().fromJson(value, Array<ContactResult>::class.java).toList()
        }else null
    }

    @TypeConverter
    fun fromEmailResultToString(value: List<EmailResult>?): String{
        return Gson().toJson(value)
    }

    @TypeConverter
    fun fromStringToEmailResult(value: String): List<EmailResult>{
        return  Gson().fromJson(value,Array<EmailResult>::class.java).toList()
    }
}

/*
 * Stores, observes and removes number lookups kept in Number_Contact_Search.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ralledor.number.tracker.models.NumberResponse

@Dao
interface NumberContactDao {
    /**
     * With no conflict strategy set, inserting a record whose primary key already exists throws
     * rather than replacing the row.
     */
    @Insert
    suspend fun insert(item: NumberResponse)

    @Query("SELECT * FROM Number_Contact_Search")
    fun getAll(): LiveData<List<NumberResponse>>

    @Delete
    suspend fun deleteAll(list: List<NumberResponse>)
}

/*
 * Stores, observes and removes contact searches kept in Contact_Search.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ralledor.number.tracker.models.ContactSearch

@Dao
interface SearchContactDao {
    @Insert
    suspend fun insert(item: ContactSearch)

    /**
     * Room runs this query off the main thread and emits a new list after every change to the
     * table.
     */
    @Query("SELECT * FROM Contact_Search")
    fun getAll(): LiveData<List<ContactSearch>>

    @Delete
    suspend fun deleteAll(list: List<ContactSearch>)
}

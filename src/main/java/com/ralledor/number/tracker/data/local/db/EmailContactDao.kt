/*
 * Stores, observes and removes email searches. Room refreshes getAll's LiveData whenever
 * Email_Contact_Search changes.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ralledor.number.tracker.models.EmailSearch

@Dao
interface EmailContactDao {
    @Insert
    suspend fun insert(item: EmailSearch)

    @Query("SELECT * FROM Email_Contact_Search")
    fun getAll(): LiveData<List<EmailSearch>>

    /**
     * Removes only the rows whose primary keys match the given items, not the whole table.
     */
    @Delete
    suspend fun deleteAll(list: List<EmailSearch>)
}

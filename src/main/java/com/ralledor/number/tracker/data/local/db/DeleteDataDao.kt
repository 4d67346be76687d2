/*
 * Empties each search-history table in full. These calls do not suspend, so callers must run them
 * off the main thread.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DeleteDataDao {
    @Query(value = "DELETE FROM Contact_Search")
    fun deleteContactSearch()
    @Query(value = "DELETE FROM Email_Contact_Search")
    fun deleteEmailSearch()
    @Query(value = "DELETE FROM Number_Contact_Search")
    fun deleteNumberSearch()

}

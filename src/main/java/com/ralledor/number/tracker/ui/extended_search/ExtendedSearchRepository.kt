/*
 * Turns a phone number into a form-data request body and streams the remote search result as
 * LiveData, with the work running on the IO dispatcher.
 */
package com.ralledor.number.tracker.ui.extended_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.models.ExtendedSearch

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ExtendedSearchRepository(
    private val remoteDataSource: RemoteDataSource
) {

    fun extendedSearch(numberPhone: String): LiveData<Resource<ExtendedSearch>> {
        return liveData(Dispatchers.IO) {
            // Observers first get a loading state with no data, which is replaced by the remote
            // Resource once the call returns.
            emit(Resource.loading(null))
            val body = numberPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            emit(remoteDataSource.extendedSearch(body))
        }
    }

}

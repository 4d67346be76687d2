/*
 * Wraps the remote sign-up call in a LiveData that runs on the IO dispatcher. It first emits a
 * loading resource and then the resource returned by the remote data source.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.models.Auth

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignUpRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Each call builds a new LiveData, and its block runs only once that LiveData has an active
     * observer, so the request waits for one.
     */
    fun signUp(email: String, password: String): LiveData<Resource<Auth>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        // Both fields are sent as request bodies with the multipart/form-data media type.
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestEmail: RequestBody = email.toRequestBody(mediaType)
        val requestPassword: RequestBody = password.toRequestBody(mediaType)
        emit(remoteDataSource.signUp(requestEmail, requestPassword))
    }

}

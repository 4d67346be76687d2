/*
 * Turns sign-in and password-reset requests into LiveData streams that run on the IO dispatcher.
 * Each stream first emits a loading Resource and then whatever Resource the remote data source
 * returns. Each form value is sent as a request body typed as multipart form data.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.models.Auth
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("BlockingMethodInNonBlockingContext")
class SignInRepository(
    private val remoteDataSource: RemoteDataSource,
) {

    /**
     * The block runs only once the returned LiveData is observed. An observer sees loading with
     * null data, then the result.
     */
    fun signIn(email: String, password: String): LiveData<Resource<Auth>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))

        // toMediaTypeOrNull gives null for a string it cannot parse, and the bodies are then built
        // with no content type.
        val contentType = "multipart/form-data".toMediaTypeOrNull()
        // The email is sent as the user name body.
        val userName = email.toRequestBody(contentType)
        val passwordForm = password.toRequestBody(contentType)
        emit(remoteDataSource.signIn(userName, passwordForm))
    }

    fun forgotPassword(email: String): LiveData<Resource<Auth>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))

        val contentType = "multipart/form-data".toMediaTypeOrNull()
        val emailForm = email.toRequestBody(contentType)
        emit(remoteDataSource.forgotPassword(emailForm))
    }
}

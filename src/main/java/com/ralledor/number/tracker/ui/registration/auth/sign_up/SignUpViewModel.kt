/*
 * Drives sign-up for the screen. singUp stores the credentials and posts a trigger, and switchMap
 * turns each trigger into a fresh repository LiveData that observers of signUp receive. saveTokens
 * copies the access key and user id from a returned Auth into preferences.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.models.Auth

class SignUpViewModel(private val repository: SignUpRepository, private val prefs: AppPreferences) :
    ViewModel() {

    val loading = MutableLiveData<Boolean>()

    private val _signUp = MutableLiveData<Boolean>()
    private lateinit var email: String
    private lateinit var password: String

    /**
     * The lambda reads the lateinit fields, so it must not run before singUp has assigned them.
     */
    var signUp: LiveData<Resource<Auth>> = _signUp.switchMap {
        repository.signUp(email, password)
    }

    fun singUp(email: String, password: String) {
        this.email = email
        this.password = password
        // The fields are assigned before this post, so the switchMap lambda sees the new values.
        _signUp.postValue(true)
    }

    fun saveTokens(auth: Auth) {
        prefs.accessToken = auth.access_key
        prefs.userId = auth.userid
    }
}

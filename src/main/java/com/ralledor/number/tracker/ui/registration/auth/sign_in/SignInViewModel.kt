/*
 * Starts sign-in and forgot-password requests by posting to trigger LiveData. Each trigger is
 * switch-mapped onto a fresh repository call, and the screen observes the mapped results.
 * saveTokens stores the key and user id from a returned Auth into preferences.
 */
package com.ralledor.number.tracker.ui.registration.auth.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.models.Auth

class SignInViewModel(
    private val repository: SignInRepository,
    private val prefs: AppPreferences
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    private lateinit var email: String
    private lateinit var password: String

    private val _signIn = MutableLiveData<Boolean>()
    /**
     * Each new trigger value replaces the previous repository stream with a new one. The request
     * only runs while signIn has an active observer.
     */
    val signIn: LiveData<Resource<Auth>> = _signIn.switchMap {
        repository.signIn(email, password)
    }

    /**
     * email and password must be stored before the post, because the switchMap reads them only
     * when the trigger is dispatched.
     */
    fun singIn(email: String, password: String) {
        this.email = email
        this.password = password
        // postValue delivers on the main thread later. Two calls before that delivery collapse
        // into a single request that uses the last credentials.
        _signIn.postValue(true)
    }

    private val _forgotPassword = MutableLiveData<String>()
    val forgotPassword: LiveData<Resource<Auth>> = _forgotPassword.switchMap {
        repository.forgotPassword(it)
    }

    fun forgotPassword(email: String) {
        _forgotPassword.postValue(email)
    }

    fun saveTokens(auth: Auth) {
        // Both values come straight from the Auth passed in.
        prefs.accessToken = auth.access_key
        prefs.userId = auth.userid
    }

}

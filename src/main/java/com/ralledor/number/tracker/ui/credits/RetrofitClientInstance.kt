/*
 * Builds one Gson-converting Retrofit client on first access to retrofitInstance. Its base URL is
 * derived from the Context that Koin supplies, so Koin must be started before that first access.
 */
package com.ralledor.number.tracker.ui.credits

import android.content.Context
import com.ralledor.number.tracker.core.network.apiBaseUrl
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstance {
    val retrofitInstance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(apiBaseUrl(KoinJavaComponent.get(Context::class.java)))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

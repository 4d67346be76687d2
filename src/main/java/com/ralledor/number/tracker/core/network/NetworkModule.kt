/*
 * Declares Koin singletons for HTTP. One OkHttpClient and one Moshi feed a single Retrofit built
 * on the API base URL, and that Retrofit creates the one ApiService all consumers share.
 */
package com.ralledor.number.tracker.core.network

import android.content.Context
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.data.remote.ApiService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val networkModule = module {
    single { OkHttpClient.Builder().build() }
    single { Moshi.Builder().build() }
    single {
        Retrofit.Builder()
            .baseUrl(apiBaseUrl(androidContext()))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}

/**
 * A numbertracker.api.url system property, when set, wins over the api_base_url string resource.
 * Retrofit rejects a base URL whose path does not end in "/".
 */
fun apiBaseUrl(context: Context): String =
    System.getProperty("numbertracker.api.url") ?: context.getString(R.string.api_base_url)

/*
 * Turns a suspending Retrofit call into a Resource. Only a successful response with a non-null
 * body becomes success, and any other outcome becomes an error with a null payload.
 */
package com.ralledor.number.tracker.core.network

import com.ralledor.number.tracker.core.network.moshi.Resource
import retrofit2.Response

abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) return Resource.success(body)
            // This branch also catches a 2xx response with no body. For example, code 404 with
            // error body "missing" gives "404 missing" and code 404.
            return Resource.error("${response.code()} ${response.errorBody()?.string() ?: response.message()}", null, response.code())
        } catch (e: Exception) {
            // A thrown failure, such as an I/O error, has no HTTP code to report.
            return Resource.error(e.message ?: e.toString(), null, null)
        }
    }
}

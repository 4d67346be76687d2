/*
 * Wraps a result with its status, optional data, message and code; each factory sets to null the
 * fields its status does not use.
 */
package com.ralledor.number.tracker.core.network.moshi

import com.ralledor.number.tracker.core.network.result.Status

data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data = data, message = null, code = null)
        }

        /**
         * Only the error factory sets a message and code.
         */
        fun <T> error(msg: String?, data: T?, code: Int?): Resource<T> {
            return Resource(Status.ERROR, data = data, message = msg, code)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, message = null, code = null)
        }
    }

}

/*
 * The three states a Resource can report: success, error or loading.
 */
package com.ralledor.number.tracker.core.network.result

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

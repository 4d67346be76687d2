/*
 * Passes a phone number to the repository and returns its LiveData unchanged, so each call gives a
 * new LiveData that runs its own request once observed.
 */
package com.ralledor.number.tracker.ui.extended_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.models.ExtendedSearch

class ExtendedSearchViewModel(
    private val repository: ExtendedSearchRepository,
) : ViewModel() {

    fun sendNumbers(numberPhone: String): LiveData<Resource<ExtendedSearch>> {
        return repository.extendedSearch(numberPhone)
    }

}

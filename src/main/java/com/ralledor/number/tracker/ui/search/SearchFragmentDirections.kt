/*
 * Builds the navigation action from the search screen to the result screen, carrying an optional
 * ContactSearch under the key "search". Instances come only from the companion factory.
 */
package com.ralledor.number.tracker.ui.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.ContactSearch

import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToResultFragment(
    val search: ContactSearch?
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_resultFragment

    /**
     * The bundle is rebuilt on every read, so later reads reflect the same search value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle method is chosen by ContactSearch's runtime type, and a null search is stored
        // as null under the key. If the type implements neither interface, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
          result.putParcelable("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
          result.putSerializable("search", this.search as Serializable?)
        } else {
          throw UnsupportedOperationException(ContactSearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToResultFragment(search: ContactSearch?): NavDirections =
        ActionSearchFragmentToResultFragment(search)
  }
}

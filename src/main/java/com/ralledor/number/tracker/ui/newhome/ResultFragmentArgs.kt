/*
 * Carries the one nullable ContactSearch argument for the result screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "search". The storage form is chosen by
 * checking which interface the ContactSearch class implements, so every call takes the same
 * branch. Reading requires the key to be present, but a stored null is accepted and yields a null
 * search. toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralledor.number.tracker.models.ContactSearch
import java.io.Serializable

data class ResultFragmentArgs(
    val search: ContactSearch?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. A null search is written as a null entry, and that entry still counts as
        // present when it is read back.
        if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
            result.putParcelable("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
            result.putSerializable("search", this.search as Serializable?)
        } else {
            // Reached only when ContactSearch implements neither interface. The check is made on
            // the class, not on the value, so it throws on every call, whatever search holds.
            throw UnsupportedOperationException(ContactSearch::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java)) {
            result.set("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
            result.set("search", this.search as Serializable?)
        } else {
            throw UnsupportedOperationException(ContactSearch::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs {
            // Uses this class's loader so that a Parcelable ContactSearch can be unparceled from
            // the bundle.
            bundle.classLoader = ResultFragmentArgs::class.java.classLoader
            val __search : ContactSearch?
            if (bundle.containsKey("search")) {
                if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                    __search = bundle.get("search") as ContactSearch?
                } else {
                    throw UnsupportedOperationException(ContactSearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
            }
            return ResultFragmentArgs(__search)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
            val __search : ContactSearch?
            if (savedStateHandle.contains("search")) {
                if (Parcelable::class.java.isAssignableFrom(ContactSearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactSearch::class.java)) {
                    __search = savedStateHandle.get<ContactSearch?>("search")
                } else {
                    throw UnsupportedOperationException(ContactSearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
            }
            return ResultFragmentArgs(__search)
        }
    }
}

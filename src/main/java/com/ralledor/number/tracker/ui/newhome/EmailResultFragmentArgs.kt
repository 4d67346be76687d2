/*
 * Holds the email result screen's single nullable "search" argument and converts it to and from a
 * Bundle and a SavedStateHandle under the key "search". Each conversion checks at run time whether
 * EmailSearch is Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException when it is neither. Reading requires the key to be present, even
 * though the stored value may be null.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralledor.number.tracker.models.EmailSearch
import java.io.Serializable

data class EmailResultFragmentArgs(
    val search: EmailSearch?
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A null search is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java)) {
            result.putParcelable("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
            result.putSerializable("search", this.search as Serializable?)
        } else {
            throw UnsupportedOperationException(EmailSearch::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Applies the same type choice as toBundle, but into a fresh SavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java)) {
            result.set("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
            result.set("search", this.search as Serializable?)
        } else {
            throw UnsupportedOperationException(EmailSearch::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailResultFragmentArgs {
            // Sets the app's class loader so the stored EmailSearch can be rebuilt from its
            // Parcelable or Serializable form.
            bundle.setClassLoader(EmailResultFragmentArgs::class.java.classLoader)
            val __search : EmailSearch?
            if (bundle.containsKey("search")) {
                if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                    // The nullable cast lets a key that is present but holds null produce
                    // arguments with a null search.
                    __search = bundle.get("search") as EmailSearch?
                } else {
                    throw UnsupportedOperationException(EmailSearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, which is distinct from a null value, since no default
                // is declared.
                throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
            }
            return EmailResultFragmentArgs(__search)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailResultFragmentArgs {
            val __search : EmailSearch?
            if (savedStateHandle.contains("search")) {
                if (Parcelable::class.java.isAssignableFrom(EmailSearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmailSearch::class.java)) {
                    // Uses a typed read, relying on the type check above to allow either stored
                    // form.
                    __search = savedStateHandle.get<EmailSearch?>("search")
                } else {
                    throw UnsupportedOperationException(EmailSearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
            }
            return EmailResultFragmentArgs(__search)
        }
    }
}

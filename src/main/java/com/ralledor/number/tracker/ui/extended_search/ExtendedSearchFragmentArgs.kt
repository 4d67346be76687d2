/*
 * Carries the extended search screen's single argument between a navigation Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write the phone string, and
 * fromBundle and fromSavedStateHandle read it back. Reading fails with IllegalArgumentException
 * rather than producing an object without a phone.
 */
package com.ralledor.number.tracker.ui.extended_search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The one argument, the phone number, is stored under the key "phone" and must not be null.
 */
data class ExtendedSearchFragmentArgs(
    val phone: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendedSearchFragmentArgs {
            // The class loader is set before reading so that the bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(ExtendedSearchFragmentArgs::class.java.classLoader)
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return ExtendedSearchFragmentArgs(__phone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExtendedSearchFragmentArgs {
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                // The stored value is read as a nullable String, and a null here is rejected just
                // as in fromBundle.
                __phone = savedStateHandle["phone"]
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return ExtendedSearchFragmentArgs(__phone)
        }
    }
}

/*
 * Holds the optional email argument for the search screen and converts it to and from a Bundle or
 * a SavedStateHandle under the key "email". When the key is absent, both readers fall back to the
 * literal string "null", which the fragment treats as no email. When the key is present but holds
 * null, the value stays null.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailSearchFragmentArgs(
    val email: String? = "null"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailSearchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(EmailSearchFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = "null"
            }
            return EmailSearchFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailSearchFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                __email = "null"
            }
            return EmailSearchFragmentArgs(__email)
        }
    }
}

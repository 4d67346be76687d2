/*
 * Carries the four navigation arguments of the addresses screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same four string keys in both directions. toBundle and
 * toSavedStateHandle write each field under its key. fromBundle and fromSavedStateHandle read the
 * fields back and throw IllegalArgumentException when any key is absent. Only title must also be
 * non-null; the three arrays may come back as null. Arrays of Parcelable are read as a generic
 * Parcelable array and cast element by element to the model types.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.OtherNumbers

/**
 * Kotlin data classes compare Array properties by reference, so two instances holding equal but
 * separate arrays are not equal.
 */
data class AddressesFragmentArgs(
    val title: String,
    val addresses: Array<AddressModelItem>?,
    val email: Array<String>?,
    val numbers: Array<OtherNumbers>?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // A null array is still stored under its key, so containsKey is true on the way back and
        // the field simply reads as null.
        result.putParcelableArray("addresses", this.addresses)
        result.putStringArray("email", this.email)
        result.putParcelableArray("numbers", this.numbers)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The arrays go into the handle as they are, which is why fromSavedStateHandle reads them
        // back as Array<Parcelable> and casts each element.
        result.set("title", this.title)
        result.set("addresses", this.addresses)
        result.set("email", this.email)
        result.set("numbers", this.numbers)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressesFragmentArgs {
            // The class loader is set first so that, when the bundle is unparcelled, the
            // AddressModelItem and OtherNumbers elements can be rebuilt from the app's own
            // classes.
            bundle.classLoader = AddressesFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key that is present but holds null is rejected here, while an absent key is
                // rejected in the else branch.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __addresses : Array<AddressModelItem>?
            if (bundle.containsKey("addresses")) {
                // The safe call keeps a stored null as null, and each element is cast one by one.
                // An element of another type throws ClassCastException rather than
                // IllegalArgumentException.
                __addresses = bundle.getParcelableArray("addresses")?.map { it as AddressModelItem }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"addresses\" is missing and does not have an android:defaultValue")
            }
            val __email : Array<String>?
            if (bundle.containsKey("email")) {
                __email = bundle.getStringArray("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __numbers : Array<OtherNumbers>?
            if (bundle.containsKey("numbers")) {
                __numbers = bundle.getParcelableArray("numbers")?.map { it as OtherNumbers }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"numbers\" is missing and does not have an android:defaultValue")
            }
            return AddressesFragmentArgs(__title, __addresses, __email, __numbers)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressesFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The declared String? type drives the generic get, and the null check below
                // enforces the non-null title.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __addresses : Array<AddressModelItem>?
            if (savedStateHandle.contains("addresses")) {
                // The array is read as Array<Parcelable> and then narrowed element by element, as
                // in fromBundle.
                __addresses = savedStateHandle.get<Array<Parcelable>>("addresses")?.map { it as AddressModelItem }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"addresses\" is missing and does not have an android:defaultValue")
            }
            val __email : Array<String>?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __numbers : Array<OtherNumbers>?
            if (savedStateHandle.contains("numbers")) {
                __numbers = savedStateHandle.get<Array<Parcelable>>("numbers")?.map { it as OtherNumbers }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"numbers\" is missing and does not have an android:defaultValue")
            }
            return AddressesFragmentArgs(__title, __addresses, __email, __numbers)
        }
    }
}

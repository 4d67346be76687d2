/*
 * Holds the one required screen argument, a LocalContactDetail stored under the key "item", and
 * converts it to and from a Bundle or a SavedStateHandle. Each direction checks
 * LocalContactDetail's class at runtime, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException if the class is neither. Reading throws IllegalArgumentException
 * when the key is absent or holds null, so any instance built this way has a non-null item. The
 * writers and readers have to use the same key, "item".
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralledor.number.tracker.models.LocalContactDetail
import java.io.Serializable

data class ExtendedDetailsFragmentArgs(
    val item: LocalContactDetail
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(
                    LocalContactDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
            result.set("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
            result.set("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(
                    LocalContactDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendedDetailsFragmentArgs {
            // Gives the Bundle the app's class loader so it can find LocalContactDetail when
            // unpacking "item".
            bundle.setClassLoader(ExtendedDetailsFragmentArgs::class.java.classLoader)
            val __item : LocalContactDetail?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
                    // One cast covers both storage forms, because either way the stored value is
                    // the object itself.
                    __item = bundle.get("item") as LocalContactDetail?
                } else {
                    throw UnsupportedOperationException(LocalContactDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected here, apart from a missing key,
                // which is handled in the else branch.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ExtendedDetailsFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExtendedDetailsFragmentArgs {
            val __item : LocalContactDetail?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(LocalContactDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalContactDetail::class.java)) {
                    // Unlike fromBundle, no class loader is set, because the SavedStateHandle
                    // holds values by key rather than as a Bundle to unpack.
                    __item = savedStateHandle.get<LocalContactDetail?>("item")
                } else {
                    throw UnsupportedOperationException(LocalContactDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null ends up here and throws, the same as in
                // fromBundle.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ExtendedDetailsFragmentArgs(__item)
        }
    }
}

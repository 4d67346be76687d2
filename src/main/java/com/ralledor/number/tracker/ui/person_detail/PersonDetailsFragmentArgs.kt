/*
 * Converts the single itemNumber argument of the person details screen between a typed object and
 * a Bundle or SavedStateHandle. The writers store it as Parcelable first and Serializable second,
 * based on the class of IntNumberModel, and throw UnsupportedOperationException if it is neither.
 * The readers accept either form. The key must be present, but its value may be null.
 */
package com.ralledor.number.tracker.ui.person_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralledor.number.tracker.models.IntNumberModel
import java.io.Serializable

data class PersonDetailsFragmentArgs(
  val itemNumber: IntNumberModel?
) : NavArgs {
  /**
   * The check runs on the class, not on the value, so a null itemNumber is stored under the key as
   * a null Parcelable or Serializable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable takes priority when a class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
      result.putParcelable("itemNumber", this.itemNumber as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
      result.putSerializable("itemNumber", this.itemNumber as Serializable?)
    } else {
      throw UnsupportedOperationException(IntNumberModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same choice of type as toBundle, so fromSavedStateHandle reads it
   * back the same way.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
      result.set("itemNumber", this.itemNumber as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
      result.set("itemNumber", this.itemNumber as Serializable?)
    } else {
      throw UnsupportedOperationException(IntNumberModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonDetailsFragmentArgs {
      // The class loader is set before reading so the stored IntNumberModel can be restored using
      // this app's classes.
      bundle.setClassLoader(PersonDetailsFragmentArgs::class.java.classLoader)
      val __itemNumber : IntNumberModel?
      if (bundle.containsKey("itemNumber")) {
        if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
          // A plain get followed by a cast reads both the Parcelable and the Serializable form.
          __itemNumber = bundle.get("itemNumber") as IntNumberModel?
        } else {
          throw UnsupportedOperationException(IntNumberModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemNumber\" is missing and does not have an android:defaultValue")
      }
      return PersonDetailsFragmentArgs(__itemNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonDetailsFragmentArgs {
      val __itemNumber : IntNumberModel?
      if (savedStateHandle.contains("itemNumber")) {
        if (Parcelable::class.java.isAssignableFrom(IntNumberModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IntNumberModel::class.java)) {
          __itemNumber = savedStateHandle.get<IntNumberModel?>("itemNumber")
        } else {
          throw UnsupportedOperationException(IntNumberModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemNumber\" is missing and does not have an android:defaultValue")
      }
      return PersonDetailsFragmentArgs(__itemNumber)
    }
  }
}

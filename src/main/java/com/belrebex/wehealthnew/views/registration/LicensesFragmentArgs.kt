/*
 * Carries the one required SpecialityItem argument for the licenses screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "speciality". The write methods choose
 * Parcelable or Serializable storage by checking at runtime which interface SpecialityItem
 * implements, and throw UnsupportedOperationException if it implements neither. The companion's
 * read methods reject a missing key or a null value with IllegalArgumentException, so an instance
 * they return always holds a non-null speciality.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.SpecialityItem
import java.io.Serializable

data class LicensesFragmentArgs(
  val speciality: SpecialityItem
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a SpecialityItem that implements both interfaces is stored as
    // a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
      result.putParcelable("speciality", this.speciality as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
      result.putSerializable("speciality", this.speciality as Serializable)
    } else {
      throw UnsupportedOperationException(SpecialityItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-before-Serializable order as toBundle, so both containers store the
    // value as the same kind.
    if (Parcelable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
      result.set("speciality", this.speciality as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
      result.set("speciality", this.speciality as Serializable)
    } else {
      throw UnsupportedOperationException(SpecialityItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LicensesFragmentArgs {
      // The bundle's class loader is set to this class's loader before any read, so a parcelled
      // SpecialityItem is rebuilt with the app's classes.
      bundle.classLoader = LicensesFragmentArgs::class.java.classLoader
      val __speciality : SpecialityItem?
      if (bundle.containsKey("speciality")) {
        if (Parcelable::class.java.isAssignableFrom(SpecialityItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below, while a value of another type fails with ClassCastException.
          __speciality = bundle.get("speciality") as SpecialityItem?
        } else {
          throw UnsupportedOperationException(SpecialityItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value, such as one written by putParcelable("speciality",
        // null), is still an error because the property is non-null.
        if (__speciality == null) {
          throw IllegalArgumentException("Argument \"speciality\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speciality\" is missing and does not have an android:defaultValue")
      }
      return LicensesFragmentArgs(__speciality)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LicensesFragmentArgs {
      val __speciality : SpecialityItem?
      if (savedStateHandle.contains("speciality")) {
        if (Parcelable::class.java.isAssignableFrom(SpecialityItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
          __speciality = savedStateHandle.get<Any?>("speciality") as SpecialityItem?
        } else {
          throw UnsupportedOperationException(SpecialityItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__speciality == null) {
          throw IllegalArgumentException("Argument \"speciality\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speciality\" is missing and does not have an android:defaultValue")
      }
      return LicensesFragmentArgs(__speciality)
    }
  }
}

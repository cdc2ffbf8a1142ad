/*
 * Holds the one required array of SpecialityItem under the key "list". It stores that array as a
 * Parcelable array in a Bundle, or as-is in a SavedStateHandle. Both readers turn the untyped
 * array back into an Array<SpecialityItem> by casting each element. They throw
 * IllegalArgumentException for a missing key or a null value.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.SpecialityItem

data class SpecialityDialogArgs(
  val list: Array<SpecialityItem>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // This compiles only because SpecialityItem is Parcelable.
    result.putParcelableArray("list", this.list)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("list", this.list)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpecialityDialogArgs {
      // The class loader must be set so that the SpecialityItem elements can be unparcelled.
      bundle.classLoader = SpecialityDialogArgs::class.java.classLoader
      val __list : Array<SpecialityItem>?
      if (bundle.containsKey("list")) {
        // getParcelableArray yields an Array<Parcelable>, so a new typed array of the same size is
        // filled one element at a time. An element that is not a SpecialityItem throws
        // ClassCastException, not IllegalArgumentException.
        val __array = bundle.getParcelableArray("list")
        __list = if (__array != null) {
          Array<SpecialityItem>(__array.size) {
        val __item = __array[it]
        __item as SpecialityItem
          }
        } else {
          null
        }
        if (__list == null) {
          throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      return SpecialityDialogArgs(__list)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpecialityDialogArgs {
      val __list : Array<SpecialityItem>?
      if (savedStateHandle.contains("list")) {
        // The value is read back as an Array<Parcelable>; the Array<SpecialityItem> that
        // toSavedStateHandle stores is read the same way, because JVM arrays are covariant.
        val __array = savedStateHandle.get<Array<Parcelable>>("list")
        __list = if (__array != null) {
          Array<SpecialityItem>(__array.size) {
        val __item = __array[it]
        __item as SpecialityItem
          }
        } else {
          null
        }
        if (__list == null) {
          throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      return SpecialityDialogArgs(__list)
    }
  }
}

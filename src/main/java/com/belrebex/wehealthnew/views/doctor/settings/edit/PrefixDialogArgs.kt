/*
 * Holds the one required string array, under the key "list", and converts it to and from a Bundle
 * or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent or
 * maps to null, so any instance they return holds a non-null array.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this data class holds an Array, equals and hashCode compare the array by reference and
 * not by its contents.
 */
data class PrefixDialogArgs(
  val list: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("list", this.list)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("list", this.list)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrefixDialogArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = PrefixDialogArgs::class.java.classLoader
      val __list : Array<String>?
      if (bundle.containsKey("list")) {
        __list = bundle.getStringArray("list")
        if (__list == null) {
          throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      return PrefixDialogArgs(__list)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrefixDialogArgs {
      val __list : Array<String>?
      if (savedStateHandle.contains("list")) {
        __list = savedStateHandle["list"]
        if (__list == null) {
          throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      return PrefixDialogArgs(__list)
    }
  }
}

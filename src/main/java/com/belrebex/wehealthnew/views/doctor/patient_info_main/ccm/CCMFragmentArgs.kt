/*
 * Wraps the single required Long argument stored under the key "id" and converts it to and from a
 * Bundle or a SavedStateHandle. A missing key fails with IllegalArgumentException in both readers.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CCMFragmentArgs(
  val id: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CCMFragmentArgs {
      bundle.classLoader = CCMFragmentArgs::class.java.classLoader
      val __id : Long
      // The key is checked before getLong because getLong would quietly return 0 for a missing id.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CCMFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CCMFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A key that is present but holds null is rejected, because id is a non-null Long and has
        // no default.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CCMFragmentArgs(__id)
    }
  }
}

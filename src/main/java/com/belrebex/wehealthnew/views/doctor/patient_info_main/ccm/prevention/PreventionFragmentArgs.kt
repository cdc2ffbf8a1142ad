/*
 * Carries the single required patient id into PreventionFragment. It converts the id to and from a
 * Bundle or a SavedStateHandle, using the key "id" in both.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreventionFragmentArgs(
  val id: Long
) : NavArgs {
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreventionFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = PreventionFragmentArgs::class.java.classLoader
      val __id : Long
      // A missing key throws instead of falling back, since the id has no default. getLong alone
      // would silently return 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return PreventionFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreventionFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return PreventionFragmentArgs(__id)
    }
  }
}

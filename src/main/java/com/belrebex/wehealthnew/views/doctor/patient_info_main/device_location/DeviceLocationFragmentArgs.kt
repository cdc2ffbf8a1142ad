/*
 * Carries one required Long argument, "id", and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. Both factory methods throw IllegalArgumentException when
 * the key is absent, so every caller must supply it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceLocationFragmentArgs(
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
    fun fromBundle(bundle: Bundle): DeviceLocationFragmentArgs {
      bundle.setClassLoader(DeviceLocationFragmentArgs::class.java.classLoader)
      val __id : Long
      // The key is checked first because getLong returns 0 for a missing key, and that would look
      // the same as a real id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return DeviceLocationFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeviceLocationFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A stored null is rejected because the id field cannot hold null.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return DeviceLocationFragmentArgs(__id)
    }
  }
}

/*
 * Holds the one required Long argument, the id, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "id". Both readers throw IllegalArgumentException when the key is
 * absent, and the handle reader also rejects a stored null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThresholdsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ThresholdsFragmentArgs {
      // Sets the class loader on the bundle before it is read.
      bundle.setClassLoader(ThresholdsFragmentArgs::class.java.classLoader)
      val __id : Long
      // getLong returns 0 for a missing key, so the explicit check stops an absent id from passing
      // as id 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ThresholdsFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThresholdsFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // Read as nullable because the handle can hold null under an existing key.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ThresholdsFragmentArgs(__id)
    }
  }
}

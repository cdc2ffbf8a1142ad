/*
 * Carries the single isSkip navigation flag for the patient payment destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key "isSkip". Both readers fall back to false
 * when the key is absent, so a missing flag means the same thing on either path.
 */
package com.belrebex.wehealthnew.views.patient.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientPaymentFragmentArgs(
  val isSkip: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSkip", this.isSkip)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSkip", this.isSkip)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientPaymentFragmentArgs {
      // Sets the class loader before reading, so any values in the bundle unpack with this app's
      // classes.
      bundle.classLoader = PatientPaymentFragmentArgs::class.java.classLoader
      val __isSkip : Boolean
      if (bundle.containsKey("isSkip")) {
        __isSkip = bundle.getBoolean("isSkip")
      } else {
        __isSkip = false
      }
      return PatientPaymentFragmentArgs(__isSkip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientPaymentFragmentArgs {
      val __isSkip : Boolean?
      if (savedStateHandle.contains("isSkip")) {
        __isSkip = savedStateHandle["isSkip"]
        // A key that is present but holds null is rejected, because isSkip is a non-null Boolean.
        // Only a missing key yields the false default.
        if (__isSkip == null) {
          throw IllegalArgumentException("Argument \"isSkip\" of type boolean does not support null values")
        }
      } else {
        __isSkip = false
      }
      return PatientPaymentFragmentArgs(__isSkip)
    }
  }
}

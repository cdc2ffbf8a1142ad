/*
 * Holds the required patientId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "patientId". Both readers throw IllegalArgumentException when the
 * key is absent. The SavedStateHandle reader also throws when the stored value is null, because
 * patientId is a non-null Long.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddDiagnoseDialogArgs(
  val patientId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("patientId", this.patientId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("patientId", this.patientId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddDiagnoseDialogArgs {
      // The class loader is set before any value is read so the bundle can unparcel its contents
      // with this app's classes.
      bundle.classLoader = AddDiagnoseDialogArgs::class.java.classLoader
      val __patientId : Long
      // getLong returns 0 for an absent key, so containsKey is checked first to tell a missing id
      // apart from an id of 0.
      if (bundle.containsKey("patientId")) {
        __patientId = bundle.getLong("patientId")
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      return AddDiagnoseDialogArgs(__patientId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddDiagnoseDialogArgs {
      val __patientId : Long?
      if (savedStateHandle.contains("patientId")) {
        __patientId = savedStateHandle["patientId"]
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      return AddDiagnoseDialogArgs(__patientId)
    }
  }
}

/*
 * Carries the dialog's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "doctor_id", "patient_id" and "isProvider". The write paths and
 * the read paths must use identical key strings. Both read paths require every key and throw
 * IllegalArgumentException naming the first one that is absent, because no argument has a default.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectAssignToDialogArgs(
  val doctorId: Long,
  val patientId: Long,
  val isProvider: Boolean
) : NavArgs {
  /**
   * Writes all three values as primitives, so fromBundle can read each one back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("doctor_id", this.doctorId)
    result.putLong("patient_id", this.patientId)
    result.putBoolean("isProvider", this.isProvider)
    return result
  }

  /**
   * Mirrors toBundle for callers that restore arguments from a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("doctor_id", this.doctorId)
    result.set("patient_id", this.patientId)
    result.set("isProvider", this.isProvider)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectAssignToDialogArgs {
      bundle.setClassLoader(SelectAssignToDialogArgs::class.java.classLoader)
      val __doctorId : Long
      // Presence is checked first because getLong returns 0 for an absent key, and 0 carries
      // meaning here, since the dialog treats it as unassign.
      if (bundle.containsKey("doctor_id")) {
        __doctorId = bundle.getLong("doctor_id")
      } else {
        throw IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue")
      }
      val __patientId : Long
      if (bundle.containsKey("patient_id")) {
        __patientId = bundle.getLong("patient_id")
      } else {
        throw IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue")
      }
      val __isProvider : Boolean
      if (bundle.containsKey("isProvider")) {
        __isProvider = bundle.getBoolean("isProvider")
      } else {
        throw IllegalArgumentException("Required argument \"isProvider\" is missing and does not have an android:defaultValue")
      }
      return SelectAssignToDialogArgs(__doctorId, __patientId, __isProvider)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAssignToDialogArgs {
      val __doctorId : Long?
      if (savedStateHandle.contains("doctor_id")) {
        __doctorId = savedStateHandle["doctor_id"]
        if (__doctorId == null) {
          throw IllegalArgumentException("Argument \"doctor_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue")
      }
      val __patientId : Long?
      if (savedStateHandle.contains("patient_id")) {
        __patientId = savedStateHandle["patient_id"]
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patient_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue")
      }
      val __isProvider : Boolean?
      if (savedStateHandle.contains("isProvider")) {
        __isProvider = savedStateHandle["isProvider"]
        if (__isProvider == null) {
          throw IllegalArgumentException("Argument \"isProvider\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isProvider\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, the nullable locals are smart-cast to non-null for the constructor.
      return SelectAssignToDialogArgs(__doctorId, __patientId, __isProvider)
    }
  }
}

/*
 * Carries the two filter arrays for the patient-card reminder filter dialog: the reminder "for"
 * labels as strings and the reminder types as ints. toBundle and toSavedStateHandle write them
 * under the keys "for_filter" and "type_filter", and fromBundle and fromSavedStateHandle read them
 * back under the same keys, so renaming a key means changing all four methods. Neither argument
 * has a default, so both readers throw IllegalArgumentException when a key is absent or holds
 * null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientCardReminderFilterDialogArgs(
  val forFilter: Array<String>,
  val typeFilter: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("for_filter", this.forFilter)
    result.putIntArray("type_filter", this.typeFilter)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("for_filter", this.forFilter)
    result.set("type_filter", this.typeFilter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientCardReminderFilterDialogArgs {
      // Sets the class loader before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = PatientCardReminderFilterDialogArgs::class.java.classLoader
      val __forFilter : Array<String>?
      if (bundle.containsKey("for_filter")) {
        __forFilter = bundle.getStringArray("for_filter")
        // A key that is present but holds null, as after putStringArray("for_filter", null), is
        // rejected here just like a missing key.
        if (__forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      val __typeFilter : IntArray?
      if (bundle.containsKey("type_filter")) {
        __typeFilter = bundle.getIntArray("type_filter")
        if (__typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      // Both arrays are non-null at this point because each null or missing case has already
      // thrown.
      return PatientCardReminderFilterDialogArgs(__forFilter, __typeFilter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientCardReminderFilterDialogArgs {
      val __forFilter : Array<String>?
      if (savedStateHandle.contains("for_filter")) {
        // The typed get returns the stored value as Array<String>; a stored null falls through to
        // the check below.
        __forFilter = savedStateHandle["for_filter"]
        if (__forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      val __typeFilter : IntArray?
      if (savedStateHandle.contains("type_filter")) {
        __typeFilter = savedStateHandle["type_filter"]
        if (__typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      // Returns the same pair of arrays that were stored in the handle.
      return PatientCardReminderFilterDialogArgs(__forFilter, __typeFilter)
    }
  }
}

/*
 * Carries the required int-array argument "type_filter" for the filter dialog. It converts the
 * array to and from a Bundle or a SavedStateHandle under the same key, and both readers throw
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.belrebex.wehealthnew.views.patient.reminders.filter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class with an IntArray, equals compares array identity, not contents.
 */
data class PatientReminderFilterDialogArgs(
  val typeFilter: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("type_filter", this.typeFilter)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type_filter", this.typeFilter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientReminderFilterDialogArgs {
      // Setting the class loader lets the bundle resolve its values with this app's classes.
      bundle.classLoader = PatientReminderFilterDialogArgs::class.java.classLoader
      val __typeFilter : IntArray?
      if (bundle.containsKey("type_filter")) {
        __typeFilter = bundle.getIntArray("type_filter")
        if (__typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      return PatientReminderFilterDialogArgs(__typeFilter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientReminderFilterDialogArgs {
      val __typeFilter : IntArray?
      if (savedStateHandle.contains("type_filter")) {
        // The stored value is read back as IntArray?, so a null entry fails just like a missing
        // one.
        __typeFilter = savedStateHandle["type_filter"]
        if (__typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      return PatientReminderFilterDialogArgs(__typeFilter)
    }
  }
}

/*
 * Carries the single "for" filter string array into ReminderForFilterDialog, which reads it
 * through navArgs and uses it to preselect labels. Both writers use the key "for_filter", and both
 * readers throw IllegalArgumentException when that key is missing or holds null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReminderForFilterDialogArgs(
  val forFilter: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("for_filter", this.forFilter)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("for_filter", this.forFilter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReminderForFilterDialogArgs {
      // Points unparceling at this class's loader before the array is read.
      bundle.classLoader = ReminderForFilterDialogArgs::class.java.classLoader
      val __forFilter : Array<String>?
      if (bundle.containsKey("for_filter")) {
        __forFilter = bundle.getStringArray("for_filter")
        // A key that is present but holds null fails in the same way as a missing key.
        if (__forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      return ReminderForFilterDialogArgs(__forFilter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderForFilterDialogArgs {
      val __forFilter : Array<String>?
      if (savedStateHandle.contains("for_filter")) {
        // The typed get returns the stored Array<String>, or null when null was stored.
        __forFilter = savedStateHandle["for_filter"]
        if (__forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      // For example, a handle holding ["For Me"] yields args whose forFilter is that same array.
      return ReminderForFilterDialogArgs(__forFilter)
    }
  }
}

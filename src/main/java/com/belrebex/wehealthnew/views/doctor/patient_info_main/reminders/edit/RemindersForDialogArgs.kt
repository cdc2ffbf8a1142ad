/*
 * Holds the single required String argument of RemindersForDialog and reads and writes it under
 * the key "reminder_for" in a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent or its value is null. Callers therefore must
 * always pass a string, which may be empty. RemindersForDialog treats an empty string as nothing
 * to preselect.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemindersForDialogArgs(
  val reminderFor: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("reminder_for", this.reminderFor)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("reminder_for", this.reminderFor)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RemindersForDialogArgs {
      // Sets the class loader before reading, matching the other argument readers.
      bundle.classLoader = RemindersForDialogArgs::class.java.classLoader
      val __reminder_for : String?
      if (bundle.containsKey("reminder_for")) {
        __reminder_for = bundle.getString("reminder_for")
        // The key exists at this point, so a null can only come from an explicitly stored null,
        // and that is rejected because reminderFor is non-null.
        if (__reminder_for == null) {
          throw IllegalArgumentException("Argument \"reminder_for\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reminder_for\" is missing and does not have an android:defaultValue")
      }
      return RemindersForDialogArgs(__reminder_for)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemindersForDialogArgs {
      val __reminder_for : String?
      if (savedStateHandle.contains("reminder_for")) {
        __reminder_for = savedStateHandle["reminder_for"]
        // SavedStateHandle can hold a null under an existing key, so the value is checked after
        // the contains test.
        if (__reminder_for == null) {
          throw IllegalArgumentException("Argument \"reminder_for\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reminder_for\" is missing and does not have an android:defaultValue")
      }
      return RemindersForDialogArgs(__reminder_for)
    }
  }
}

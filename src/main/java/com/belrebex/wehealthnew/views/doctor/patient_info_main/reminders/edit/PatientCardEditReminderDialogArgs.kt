/*
 * Carries the edit-reminder dialog's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "id", "is_edit" and "reminder". The writers
 * (toBundle, toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) must use the
 * same keys. "id" and "is_edit" are required, and reading throws IllegalArgumentException when
 * either is absent. "reminder" is optional and defaults to null. It is stored through whichever of
 * Parcelable or Serializable ReminderModel implements, and that check is made at runtime.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import java.io.Serializable

data class PatientCardEditReminderDialogArgs(
  val id: Long,
  val isEdit: Boolean,
  val reminder: ReminderModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putBoolean("is_edit", this.isEdit)
    // Parcelable is tested first, so a ReminderModel implementing both interfaces is written as
    // Parcelable. If it implements neither, no "reminder" key is written, and the readers then
    // produce a null reminder.
    if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
      result.putParcelable("reminder", this.reminder as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
      result.putSerializable("reminder", this.reminder as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("is_edit", this.isEdit)
    if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
      result.set("reminder", this.reminder as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
      result.set("reminder", this.reminder as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientCardEditReminderDialogArgs {
      // Points the bundle at this class's class loader so that a Parcelable app type such as
      // ReminderModel can be unmarshalled.
      bundle.classLoader = PatientCardEditReminderDialogArgs::class.java.classLoader
      val __id : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which would
      // otherwise pass silently as a real id.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __is_edit : Boolean
      if (bundle.containsKey("is_edit")) {
        __is_edit = bundle.getBoolean("is_edit")
      } else {
        throw IllegalArgumentException("Required argument \"is_edit\" is missing and does not have an android:defaultValue")
      }
      val __reminder : ReminderModel?
      if (bundle.containsKey("reminder")) {
        if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          // The value is taken untyped and cast, so a stored null, or a reminder written as null
          // by toBundle, gives a null reminder.
          __reminder = bundle.get("reminder") as ReminderModel?
        } else {
          throw UnsupportedOperationException(ReminderModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reminder = null
      }
      return PatientCardEditReminderDialogArgs(__id, __is_edit, __reminder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientCardEditReminderDialogArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The key can exist in a SavedStateHandle while holding null, and a null cannot become a
        // Long id, so it is rejected here.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __is_edit : Boolean?
      if (savedStateHandle.contains("is_edit")) {
        // Unlike getBoolean, which would return false for a missing key, this read can only
        // succeed after the contains check above.
        __is_edit = savedStateHandle["is_edit"]
        if (__is_edit == null) {
          throw IllegalArgumentException("Argument \"is_edit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_edit\" is missing and does not have an android:defaultValue")
      }
      val __reminder : ReminderModel?
      if (savedStateHandle.contains("reminder")) {
        if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          __reminder = savedStateHandle["reminder"]
        } else {
          throw UnsupportedOperationException(ReminderModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reminder = null
      }
      return PatientCardEditReminderDialogArgs(__id, __is_edit, __reminder)
    }
  }
}

/*
 * Converts the reminder-editing dialog's two arguments between a typed object and either a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle write the flag under "is_edit" and the
 * reminder under "reminder", and fromBundle and fromSavedStateHandle read those same keys back, so
 * the key strings must stay identical on both sides. "is_edit" is required and its absence throws,
 * while an absent "reminder" gives a null reminder.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import java.io.Serializable

data class DoctorEditReminderDialogArgs(
  val isEdit: Boolean,
  val reminder: ReminderModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_edit", this.isEdit)
    // ReminderModel is checked for Parcelable first, then Serializable; if it implements neither,
    // no "reminder" key is written, and fromBundle then returns a null reminder.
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
    fun fromBundle(bundle: Bundle): DoctorEditReminderDialogArgs {
      // Uses the app's class loader so a Parcelable reminder can be rebuilt from the bundle.
      bundle.classLoader = DoctorEditReminderDialogArgs::class.java.classLoader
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
          // The cast throws ClassCastException if something other than a ReminderModel was stored
          // under "reminder"; a stored null passes through as null.
          __reminder = bundle.get("reminder") as ReminderModel?
        } else {
          throw UnsupportedOperationException(ReminderModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reminder = null
      }
      return DoctorEditReminderDialogArgs(__is_edit, __reminder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DoctorEditReminderDialogArgs {
      val __is_edit : Boolean?
      if (savedStateHandle.contains("is_edit")) {
        __is_edit = savedStateHandle["is_edit"]
        // A key can be present with a null value in a SavedStateHandle, and a boolean flag has no
        // null meaning, so this case is rejected instead of defaulting to false.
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
          // The typed read is not checked at this point, so a wrong stored type only fails when
          // the reminder is first used as a ReminderModel.
          __reminder = savedStateHandle["reminder"]
        } else {
          throw UnsupportedOperationException(ReminderModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reminder = null
      }
      return DoctorEditReminderDialogArgs(__is_edit, __reminder)
    }
  }
}

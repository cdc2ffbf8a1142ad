/*
 * Passes the reminder-edit dialog's two arguments through navigation: a required edit flag and an
 * optional reminder. toBundle and toSavedStateHandle write them under the keys "is_edit" and
 * "reminder", and fromBundle and fromSavedStateHandle read them back under those same keys. The
 * reminder is stored as a Parcelable when ReminderModel implements Parcelable, and otherwise as a
 * Serializable. Reading throws IllegalArgumentException when the flag is missing, and
 * UnsupportedOperationException when the reminder key is present but ReminderModel implements
 * neither interface.
 */
package com.belrebex.wehealthnew.views.patient.reminders.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import java.io.Serializable

data class PatientEditReminderDialogArgs(
    val isEdit: Boolean,
    val reminder: ReminderModel? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_edit", this.isEdit)
        // The Parcelable check runs first, so a ReminderModel implementing both interfaces is
        // stored as Parcelable. If it implements neither, no "reminder" key is written and
        // fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
            result.putParcelable("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
            result.putSerializable("reminder", this.reminder as Serializable?)
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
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
        public fun fromBundle(bundle: Bundle): PatientEditReminderDialogArgs {
            // This lets the bundle unmarshal ReminderModel with the class loader that loaded this
            // class when the reminder is read.
            bundle.classLoader = PatientEditReminderDialogArgs::class.java.classLoader
            val __is_edit : Boolean
            if (bundle.containsKey("is_edit")) {
                __is_edit = bundle.getBoolean("is_edit")
            } else {
                throw IllegalArgumentException("Required argument \"is_edit\" is missing and does not have an android:defaultValue")
            }
            // The reminder stays null when the key is absent, and also when the key is present but
            // holds null.
            var __reminder : ReminderModel? = null
            if (bundle.containsKey("reminder")) {
                if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
                    // The nullable cast accepts a stored null, but a value of another type throws
                    // ClassCastException.
                    __reminder = bundle.get("reminder") as ReminderModel?
                } else {
                    throw UnsupportedOperationException(ReminderModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PatientEditReminderDialogArgs(__is_edit, __reminder)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientEditReminderDialogArgs {
            // This is a nullable Boolean because the handle can hold null under a present key.
            // Null is rejected because isEdit is a non-nullable Boolean.
            val __is_edit : Boolean?
            if (savedStateHandle.contains("is_edit")) {
                __is_edit = savedStateHandle["is_edit"]
                if (__is_edit == null) {
                    throw IllegalArgumentException("Argument \"is_edit\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_edit\" is missing and does not have an android:defaultValue")
            }
            var __reminder : ReminderModel? = null
            if (savedStateHandle.contains("reminder")) {
                if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
                    // The handle's typed get casts to ReminderModel?, so a missing value or a
                    // stored null both leave the reminder null.
                    __reminder = savedStateHandle["reminder"]
                } else {
                    throw UnsupportedOperationException(ReminderModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PatientEditReminderDialogArgs(__is_edit, __reminder)
        }
    }
}

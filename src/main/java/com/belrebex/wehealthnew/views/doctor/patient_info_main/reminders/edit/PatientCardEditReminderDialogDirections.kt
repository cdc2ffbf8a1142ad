/*
 * Builds the NavDirections for the two dialogs opened from the edit-reminder dialog. Each
 * direction pairs a navigation action id with a Bundle holding its single argument. The private
 * constructor and private data classes leave the companion factories as the only way to build
 * them.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PatientCardEditReminderDialogDirections private constructor() {
  private data class ToRemindersForDialog(
    val reminderFor: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_remindersForDialog

    /**
     * A custom getter, so a new Bundle is built on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // This key must match the one RemindersForDialogArgs reads, or that dialog throws on a
      // missing "reminder_for".
      result.putString("reminder_for", this.reminderFor)
      return result
    }
  }

  private data class ToSelectTypeDialog(
    val typeId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.to_selectTypeDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // Stored as "type_id", which the select-type dialog's arguments must read under the same
      // key.
      result.putInt("type_id", this.typeId)
      return result
    }
  }

  companion object {
    fun toRemindersForDialog(reminderFor: String): NavDirections =
        ToRemindersForDialog(reminderFor)

    fun toSelectTypeDialog(typeId: Int): NavDirections = ToSelectTypeDialog(typeId)
  }
}

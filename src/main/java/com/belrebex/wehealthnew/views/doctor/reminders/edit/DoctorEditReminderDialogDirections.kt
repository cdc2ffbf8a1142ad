/*
 * Builds the navigation actions that leave the reminder-editing dialog, each pairing a fixed
 * action id with a Bundle holding its single argument. The class constructor and the action
 * classes are private, so the companion factory methods are the only way to create these actions.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class DoctorEditReminderDialogDirections private constructor() {
  /**
   * As a data class, two actions with the same argument value compare equal.
   */
  private data class ToRemindersForDialog(
    val reminderFor: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_remindersForDialog

    /**
     * A new Bundle is built on every read, so changing one returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("reminder_for", this.reminderFor)
      return result
    }
  }

  private data class ToSearchPatientDialog(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_searchPatientDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  private data class ToSelectTypeDialog(
    val typeId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.to_selectTypeDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("type_id", this.typeId)
      return result
    }
  }

  companion object {
    fun toRemindersForDialog(reminderFor: String): NavDirections =
        ToRemindersForDialog(reminderFor)

    fun toSearchPatientDialog(id: Long): NavDirections = ToSearchPatientDialog(id)

    fun toSelectTypeDialog(typeId: Int): NavDirections = ToSelectTypeDialog(typeId)
  }
}

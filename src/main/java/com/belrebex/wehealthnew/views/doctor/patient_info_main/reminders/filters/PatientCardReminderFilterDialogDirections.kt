/*
 * Builds the two navigation actions that leave the patient-card reminder filter dialog: one to the
 * "for" filter dialog carrying a string array, one to the type filter dialog carrying an int
 * array. The constructor and the action classes are private, so callers reach them only through
 * the companion functions. The "for_filter" key must match the key that
 * ReminderForFilterDialogArgs reads on arrival.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PatientCardReminderFilterDialogDirections private constructor() {
  private data class ToReminderForFilterDialog(
    val forFilter: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderForFilterDialog

    /**
     * Builds a new Bundle on every access, so changes made to one returned bundle never reach the
     * next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("for_filter", this.forFilter)
        return result
      }
  }

  private data class ToReminderTypeFilterDialog(
    val typeFilter: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderTypeFilterDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("type_filter", this.typeFilter)
        return result
      }
  }

  companion object {
    fun toReminderForFilterDialog(forFilter: Array<String>): NavDirections =
        ToReminderForFilterDialog(forFilter)

    fun toReminderTypeFilterDialog(typeFilter: IntArray): NavDirections =
        ToReminderTypeFilterDialog(typeFilter)
  }
}

/*
 * Builds the NavDirections for three navigation actions, each pairing an action id from R with a
 * Bundle that holds its single argument. Callers reach the private data classes only through the
 * companion's factory functions, which return the NavDirections interface. The "for_filter" and
 * "type_filter" keys match the keys that ReminderDoctorFilterDialogArgs reads.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class ReminderDoctorFilterDialogDirections private constructor() {
  private data class ToReminderForFilterDialog(
    val forFilter: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderForFilterDialog

    /**
     * This is a getter with no backing field, so each read builds a fresh Bundle from the current
     * array reference.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("for_filter", this.forFilter)
      return result
    }
  }

  private data class ToReminderTypeFilterDialog(
    val typeFilter: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderTypeFilterDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putIntArray("type_filter", this.typeFilter)
      return result
    }
  }

  private data class ToSearchPatientDialog(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_searchPatientDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // The id is stored as a long, so the receiving side has to read it with a long getter under
      // the key "id".
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun toReminderForFilterDialog(forFilter: Array<String>): NavDirections =
        ToReminderForFilterDialog(forFilter)

    fun toReminderTypeFilterDialog(typeFilter: IntArray): NavDirections =
        ToReminderTypeFilterDialog(typeFilter)

    fun toSearchPatientDialog(id: Long): NavDirections = ToSearchPatientDialog(id)
  }
}

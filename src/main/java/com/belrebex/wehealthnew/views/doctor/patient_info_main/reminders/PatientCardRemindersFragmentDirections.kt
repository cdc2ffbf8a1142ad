/*
 * Builds the navigation actions that leave the patient reminders screen: one opens the
 * edit-reminder dialog and one opens the reminder filter dialog. The private constructor and
 * private action classes leave the companion factories as the only way to get them. Each action
 * pairs a fixed action id with a Bundle built fresh on every read of arguments. The Bundle's keys
 * are the names the destinations receive.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import java.io.Serializable

class PatientCardRemindersFragmentDirections private constructor() {
  private data class ToEditReminderDialog(
    val id: Long,
    val isEdit: Boolean,
    val reminder: ReminderModel? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_editReminderDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putBoolean("is_edit", this.isEdit)
        // ReminderModel's class decides at run time whether reminder is stored as a Parcelable or
        // a Serializable. If it is neither, the "reminder" key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          result.putParcelable("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          result.putSerializable("reminder", this.reminder as Serializable?)
        }
        return result
      }
  }

  private data class ToReminderFilterDialog(
    val forFilter: Array<String>,
    val typeFilter: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderFilterDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both filters are required, and the arrays are stored under "for_filter" and
        // "type_filter" as given.
        result.putStringArray("for_filter", this.forFilter)
        result.putIntArray("type_filter", this.typeFilter)
        return result
      }
  }

  companion object {
    /**
     * reminder defaults to null, which still writes a "reminder" entry holding null whenever
     * ReminderModel is Parcelable or Serializable.
     */
    fun toEditReminderDialog(
      id: Long,
      isEdit: Boolean,
      reminder: ReminderModel? = null
    ): NavDirections = ToEditReminderDialog(id, isEdit, reminder)

    fun toReminderFilterDialog(forFilter: Array<String>, typeFilter: IntArray): NavDirections =
        ToReminderFilterDialog(forFilter, typeFilter)
  }
}

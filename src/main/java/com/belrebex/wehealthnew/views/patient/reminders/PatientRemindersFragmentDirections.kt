/*
 * Holds the navigation actions from the patient reminders list. Each private data class pairs an
 * action id with a Bundle of arguments, and the Bundle is built fresh every time arguments is
 * read. The companion's functions are the only way to create these actions. The keys "is_edit",
 * "reminder", "type_filter" and "id" have to match the argument names the destinations read.
 */
package com.belrebex.wehealthnew.views.patient.reminders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import java.io.Serializable

public class PatientRemindersFragmentDirections private constructor() {
    private data class ToEditReminderDialog(
        public val isEdit: Boolean,
        public val reminder: ReminderModel? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.to_editReminderDialog

        /**
         * Covers the casts in the branches below; a branch runs only when the class check shows
         * the cast is valid.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_edit", this.isEdit)
                // Parcelable takes priority over Serializable. If ReminderModel is neither, no
                // "reminder" key is written; a null reminder is still put under the key.
                if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
                    result.putParcelable("reminder", this.reminder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
                    result.putSerializable("reminder", this.reminder as Serializable?)
                }
                return result
            }
    }

    /**
     * Because the generated equals compares an IntArray by reference, two filters holding the same
     * numbers are not equal.
     */
    private data class ToReminderFilterDialog(
        public val typeFilter: IntArray
    ) : NavDirections {
        public override val actionId: Int = R.id.to_reminderFilterDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putIntArray("type_filter", this.typeFilter)
                return result
            }
    }

    private data class ToDoctorDetailInfoFragment(
        public val id: Long
    ) : NavDirections {
        public override val actionId: Int = R.id.to_doctorDetailInfoFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    public companion object {
        public fun toEditReminderDialog(isEdit: Boolean, reminder: ReminderModel? = null):
                NavDirections = ToEditReminderDialog(isEdit, reminder)

        public fun toReminderFilterDialog(typeFilter: IntArray): NavDirections =
            ToReminderFilterDialog(typeFilter)

        /**
         * The id is written with putLong, so the destination must read it as a Long.
         */
        public fun toDoctorDetailInfoFragment(id: Long): NavDirections = ToDoctorDetailInfoFragment(id)
    }
}

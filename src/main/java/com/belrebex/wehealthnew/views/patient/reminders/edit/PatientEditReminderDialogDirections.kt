/*
 * Builds the navigation actions that lead out of the reminder-edit dialog, each pairing an R.id
 * action id with a bundle of one argument. Because the action classes are private and the outer
 * constructor is private, the companion factories are the only way to create them. Callers receive
 * plain NavDirections, and as data classes, two actions with equal values compare equal.
 */
package com.belrebex.wehealthnew.views.patient.reminders.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

public class PatientEditReminderDialogDirections private constructor() {
    private data class ToSearchPatientDialog(
        public val id: Long
    ) : NavDirections {
        public override val actionId: Int = R.id.to_searchPatientDialog

        /**
         * A new Bundle is built on every read, with the value stored under "id" as a Long. The
         * destination must read it with that key and type.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    private data class ToRemindersForDialog(
        public val reminderFor: String
    ) : NavDirections {
        public override val actionId: Int = R.id.to_remindersForDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // reminderFor is a non-null parameter, so this key always holds a string, possibly
                // an empty one.
                result.putString("reminder_for", this.reminderFor)
                return result
            }
    }

    private data class ToSelectTypeDialog(
        public val typeId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.to_selectTypeDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type id is stored as an Int under "type_id", so the destination must read it
                // as an Int.
                result.putInt("type_id", this.typeId)
                return result
            }
    }

    public companion object {
        public fun toSearchPatientDialog(id: Long): NavDirections =
                ToSearchPatientDialog(id)

        public fun toRemindersForDialog(reminderFor: String): NavDirections =
                ToRemindersForDialog(reminderFor)

        public fun toSelectTypeDialog(
            typeId: Int
        ): NavDirections = ToSelectTypeDialog(typeId)
    }
}

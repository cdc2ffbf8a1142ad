/*
 * Builds navigation actions from the reminder filter dialog to three destinations, each carrying
 * one argument. Callers get them only through the companion factories, because the constructor and
 * the action classes are private. Each action pairs a generated action id with a Bundle that holds
 * its argument under a fixed key.
 */
package com.belrebex.wehealthnew.views.patient.reminders.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PatientReminderFilterDialogDirections private constructor() {
    /**
     * Because this is a data class, equality on the array field compares references, so two
     * instances holding arrays with equal contents are not equal.
     */
    private data class ToReminderForFilterDialog(val forFilter: Array<String>) : NavDirections {
        override val actionId: Int = R.id.to_reminderForFilterDialog

        /**
         * A getter rather than a stored value, so every read builds a new Bundle; the receiving
         * side must read the same "for_filter" key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
                result.putStringArray("for_filter", this.forFilter)
            return result
        }
    }

    private data class ToReminderTypeFilterDialog(val typeFilter: IntArray) : NavDirections {
        override val actionId: Int = R.id.to_reminderTypeFilterDialog

        /**
         * The int array is stored under "type_filter", which the receiving side must use to read
         * it back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
                result.putIntArray("type_filter", this.typeFilter)
            return result
        }
    }

    private data class ToSearchPatientDialog(val id: Long) : NavDirections {
        override val actionId: Int = R.id.to_searchPatientDialog

        override val arguments: Bundle get() {
            val result = Bundle()
                // The id is stored as a long, so the receiving side must read it as a long under
                // "id".
                result.putLong("id", this.id)
            return result
        }
    }

    companion object {
        fun toReminderForFilterDialog(forFilter: Array<String>): NavDirections = ToReminderForFilterDialog(forFilter)

        fun toReminderTypeFilterDialog(typeFilter: IntArray): NavDirections = ToReminderTypeFilterDialog(typeFilter)

        fun toSearchPatientDialog(id: Long): NavDirections = ToSearchPatientDialog(id)
    }
}

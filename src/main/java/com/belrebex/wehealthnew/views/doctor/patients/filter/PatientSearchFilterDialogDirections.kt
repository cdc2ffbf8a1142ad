/*
 * Builds the navigation action from the filter dialog to the assigned-to dialog. It packs the
 * group id and the currently selected members into the arguments of that action. The private
 * constructor leaves the companion factory as the only way to get an instance.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import unnamed.Members

class PatientSearchFilterDialogDirections private constructor() {
    private data class ToAssignedToDialog(
            val groupId: Long,
            val selected: Array<Members>
    ) : NavDirections {
        override val actionId: Int = R.id.to_assignedToDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("groupId", this.groupId)
            result.putParcelableArray("selected", this.selected as Array<Parcelable>)
            return result
        }
    }

    companion object {
        fun toAssignedToDialog(groupId: Long, selected: Array<Members>): NavDirections =
                ToAssignedToDialog(groupId, selected)
    }
}

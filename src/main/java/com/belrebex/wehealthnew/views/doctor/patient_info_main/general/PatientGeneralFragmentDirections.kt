/*
 * Navigation action from the patient general screen to the assign-to dialog, carrying the doctor
 * id, the patient id and the provider flag.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

/**
 * The constructor is private, so only the companion's factory is used.
 */
class PatientGeneralFragmentDirections private constructor() {
    private data class ToSelectAssignToDialog(
        val doctorId: Long,
        val patientId: Long,
        val isProvider: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_selectAssignToDialog

        /**
         * Built fresh on each read; the keys are the names the destination reads its arguments by.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("doctor_id", this.doctorId)
                result.putLong("patient_id", this.patientId)
                result.putBoolean("isProvider", this.isProvider)
                return result
            }
    }

    companion object {
        fun toSelectAssignToDialog(doctorId: Long, patientId: Long, isProvider: Boolean):
                NavDirections = ToSelectAssignToDialog(doctorId, patientId, isProvider)
    }
}

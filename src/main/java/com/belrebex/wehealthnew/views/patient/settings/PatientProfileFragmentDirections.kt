/*
 * Provides the patient profile screen's two navigation actions, to profile editing and to
 * settings. Neither carries arguments; each wraps only an action id.
 */
package com.belrebex.wehealthnew.views.patient.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PatientProfileFragmentDirections private constructor() {
    companion object {
        fun toEditPatientProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

        fun toSettingsDialog2(): NavDirections =
            ActionOnlyNavDirections(R.id.to_settingsDialog2)
    }
}

/*
 * Offers this dialog a single navigation action, an argument-free move to the gender dialog, built
 * from the to_genderDialog action id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class EditGeneralInfoDialogDirections private constructor() {
    companion object {
        fun toGenderDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_genderDialog)
    }
}

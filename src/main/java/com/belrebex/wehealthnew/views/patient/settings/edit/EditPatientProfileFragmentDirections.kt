/*
 * Supplies the navigation action, without arguments, from the profile editing screen to the gender
 * dialog.
 */
package com.belrebex.wehealthnew.views.patient.settings.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R

class EditPatientProfileFragmentDirections private constructor() {
  companion object {
    fun toGenderDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_genderDialog)
  }
}

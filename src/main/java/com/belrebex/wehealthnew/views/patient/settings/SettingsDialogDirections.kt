/*
 * Builds navigation actions without arguments from the settings dialog to the email and password
 * management screens; the private constructor leaves only the companion factories usable.
 */
package com.belrebex.wehealthnew.views.patient.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R

class SettingsDialogDirections private constructor() {
  companion object {
    fun toEmailManageFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_emailManageFragment)

    fun toPasswordManageFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_passwordManageFragment)
  }
}

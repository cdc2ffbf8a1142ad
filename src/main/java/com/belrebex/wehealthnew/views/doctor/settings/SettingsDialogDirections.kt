/*
 * Holds the two argument-free actions the settings bottom sheet fires, one leading to password
 * management and one to email management.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class SettingsDialogDirections private constructor() {
  companion object {
    fun toPasswordManageFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_passwordManageFragment)

    fun toEmailManageFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_emailManageFragment)
  }
}

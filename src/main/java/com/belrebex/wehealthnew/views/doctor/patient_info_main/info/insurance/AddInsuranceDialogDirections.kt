/*
 * Holds the action that opens the card image chooser, which AddInsuranceDialog navigates to once
 * its form is valid.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class AddInsuranceDialogDirections private constructor() {
  public companion object {
    public fun toChooseImageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_chooseImageFragment)
  }
}

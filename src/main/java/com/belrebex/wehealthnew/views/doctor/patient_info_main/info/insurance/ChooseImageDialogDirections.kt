/*
 * Holds the action that opens the insurance camera screen, taken after the camera permission
 * request is granted.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class ChooseImageDialogDirections private constructor() {
  public companion object {
    public fun toInsuranceCameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_insuranceCameraFragment)
  }
}

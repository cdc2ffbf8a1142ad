/*
 * Builds the navigation actions that leave the image-choosing screen. Each companion factory wraps
 * its arguments in a private data class: its actionId names the navigation action, and its
 * arguments getter packs the values into a new Bundle on every read.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import java.io.File

class ChooseImageFragmentDirections private constructor() {
  companion object {
    fun toInsuranceCameraFragment(
      companyId: Int,
      insurance: String,
      state: String?,
    ): NavDirections = ToInsuranceCameraFragment(
      companyId = companyId,
      insurance = insurance,
      state = state
    )

    fun toShowImageFragmentFragment(
      companyId: Int,
      insurance: String,
      state: String?,
      image: File,
    ): NavDirections = ToShowImageFragmentFragment(
      companyId = companyId,
      insurance = insurance,
      state = state,
      image = image
    )
  }

  private data class ToInsuranceCameraFragment(
    val companyId: Int,
    val insurance: String,
    val state: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_insuranceCameraFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "companyId", "insurance" and "state" are the ones
        // InsuranceCameraFragmentArgs.fromBundle reads. state is put even when it is null, so that
        // reader's containsKey check still passes.
        result.putInt("companyId", this.companyId)
        result.putString("insurance", this.insurance)
        result.putString("state", this.state)
        return result
      }
  }

  private data class ToShowImageFragmentFragment(
    val companyId: Int,
    val insurance: String,
    val state: String?,
    val image: File,
  ) : NavDirections {
    override val actionId: Int = R.id.to_showImageFragmentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("companyId", this.companyId)
        result.putString("insurance", this.insurance)
        result.putString("state", this.state)
        // The File goes into the Bundle as a Serializable, not as a path string.
        result.putSerializable("image", this.image)
        return result
      }
  }
}

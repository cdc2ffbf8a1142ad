/*
 * Builds the two navigation requests that leave the insurance list: one to the add-insurance
 * dialog with an optional insurance item, and one to the image screen with an image string. Each
 * is a private data class created only through a companion factory, with a fixed action id and a
 * bundle rebuilt on each read.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.InsuranceItem
import java.io.Serializable

class InsuranceListFragmentDirections private constructor() {
  private data class ActionInsuranceListFragmentToAddInsuranceDialog(
    val insurance: InsuranceItem?
  ) : NavDirections {
    override val actionId: Int = R.id.action_insuranceListFragment_to_addInsuranceDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Which branch runs depends on whether InsuranceItem is Parcelable or Serializable; if it is
      // neither, reading arguments throws, which NavController.navigate does when it receives
      // these directions.
      if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
        result.putParcelable("insurance", this.insurance as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
        result.putSerializable("insurance", this.insurance as Serializable?)
      } else {
        throw UnsupportedOperationException(InsuranceItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
  }

  private data class ActionInsuranceListFragmentToImageFragment(
    val image: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_insuranceListFragment_to_imageFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("image", this.image)
      return result
    }
  }

  companion object {
    /**
     * A null insurance is stored as a null entry under the "insurance" key.
     */
    fun actionInsuranceListFragmentToAddInsuranceDialog(insurance: InsuranceItem?): NavDirections =
        ActionInsuranceListFragmentToAddInsuranceDialog(insurance)

    fun actionInsuranceListFragmentToImageFragment(image: String): NavDirections =
        ActionInsuranceListFragmentToImageFragment(image)
  }
}

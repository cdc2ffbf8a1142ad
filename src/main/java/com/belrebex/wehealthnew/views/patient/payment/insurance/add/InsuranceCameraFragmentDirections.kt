/*
 * Builds the navigation action that leads from the insurance camera screen to the image preview
 * screen. The companion factory wraps the company id, insurance, state and image file in a private
 * data class. That class rebuilds its argument bundle on every read. The file goes in under
 * whichever of Parcelable or Serializable File implements, and the bundle build throws if File
 * implements neither.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import java.io.File
import java.io.Serializable

class InsuranceCameraFragmentDirections private constructor() {
  private data class ToShowImageFragmentFragment(
    val companyId: Int,
    val insurance: String,
    val state: String?,
    val image: File
  ) : NavDirections {
    override val actionId: Int = R.id.to_showImageFragmentFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("companyId", this.companyId)
      result.putString("insurance", this.insurance)
      // A null state is stored as a null string under the "state" key.
      result.putString("state", this.state)
      // java.io.File implements Serializable but not Parcelable, so the second branch is the one
      // that runs.
      if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
        result.putParcelable("image", this.image as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
        result.putSerializable("image", this.image as Serializable)
      } else {
        throw UnsupportedOperationException(File::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toShowImageFragmentFragment(
      companyId: Int,
      insurance: String,
      state: String?,
      image: File
    ): NavDirections = ToShowImageFragmentFragment(companyId, insurance, state, image)
  }
}

/*
 * Builds the navigation request that moves from the corporate-code screen to the agreements
 * screen, carrying ten payment and subscription values. The companion factory is the only way to
 * create it: it wraps the values in a private data class, and the navigation controller reads that
 * object's action id and asks for its arguments bundle, which is rebuilt from the fields on every
 * read.
 */
package com.belrebex.wehealthnew.views.patient.payment.corporate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import java.io.File
import java.io.Serializable

class EnterCorporateCodeFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal fields compare equal; nullable fields are written to
   * the bundle as null entries rather than left out.
   */
  private data class ToAgreementsFragment(
    val isCard: Boolean,
    val corporate: String?,
    val planId: Int,
    val promo: String?,
    val isSubscribed: Boolean,
    val companyId: Int,
    val insurance: String?,
    val image: File?,
    val state: String?,
    val token: String?
  ) : NavDirections {
    override val actionId: Int = R.id.to_agreementsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isCard", this.isCard)
      result.putString("corporate", this.corporate)
      result.putInt("planId", this.planId)
      result.putString("promo", this.promo)
      result.putBoolean("isSubscribed", this.isSubscribed)
      result.putInt("companyId", this.companyId)
      result.putString("insurance", this.insurance)
      // java.io.File implements Serializable but not Parcelable, so the image is stored with
      // putSerializable, and a null image is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
        result.putParcelable("image", this.image as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
        result.putSerializable("image", this.image as Serializable?)
      } else {
        throw UnsupportedOperationException(File::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("state", this.state)
      result.putString("token", this.token)
      return result
    }
  }

  companion object {
    fun toAgreementsFragment(
      isCard: Boolean,
      corporate: String?,
      planId: Int,
      promo: String?,
      isSubscribed: Boolean,
      companyId: Int,
      insurance: String?,
      image: File?,
      state: String?,
      token: String?
    ): NavDirections = ToAgreementsFragment(isCard, corporate, planId, promo, isSubscribed,
        companyId, insurance, image, state, token)
  }
}

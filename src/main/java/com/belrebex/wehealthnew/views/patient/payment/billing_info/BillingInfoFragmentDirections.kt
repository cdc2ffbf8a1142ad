/*
 * Builds the navigation action to_agreementsFragment, which carries ten arguments. These are
 * packed into a Bundle whenever the navigation library reads them. Callers reach it only through
 * the companion factory, because both the constructor and the holding data class are private, so
 * the action is seen only as NavDirections.
 */
package com.belrebex.wehealthnew.views.patient.payment.billing_info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import java.io.File
import java.io.Serializable

class BillingInfoFragmentDirections private constructor() {
  private data class ToAgreementsFragment(
    public val isCard: Boolean,
    public val corporate: String?,
    public val planId: Int,
    public val promo: String?,
    public val isSubscribed: Boolean,
    public val companyId: Int,
    public val insurance: String?,
    public val image: File?,
    public val state: String?,
    public val token: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_agreementsFragment

    /**
     * The Bundle is rebuilt on every read, so each access returns a new Bundle filled from the
     * property values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isCard", this.isCard)
        result.putString("corporate", this.corporate)
        result.putInt("planId", this.planId)
        result.putString("promo", this.promo)
        result.putBoolean("isSubscribed", this.isSubscribed)
        result.putInt("companyId", this.companyId)
        result.putString("insurance", this.insurance)
        // The check runs at runtime. java.io.File implements Serializable, not Parcelable, so
        // image, including null, is stored through putSerializable.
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

  public companion object {
    /**
     * Arguments are passed positionally, so this order must match the data class fields. Swapping
     * two String? or two Int parameters would still compile but would mix up the values.
     */
    public fun toAgreementsFragment(
      isCard: Boolean,
      corporate: String?,
      planId: Int,
      promo: String?,
      isSubscribed: Boolean,
      companyId: Int,
      insurance: String?,
      image: File?,
      state: String?,
      token: String?,
    ): NavDirections = ToAgreementsFragment(isCard, corporate, planId, promo, isSubscribed,
        companyId, insurance, image, state, token)
  }
}

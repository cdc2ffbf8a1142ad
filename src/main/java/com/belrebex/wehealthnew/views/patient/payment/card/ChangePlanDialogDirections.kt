/*
 * Supplies the two navigation actions that leave the plan-change dialog. One goes to the
 * edit-profile destination and carries no arguments. The other packs four billing values into a
 * Bundle for the billing-info destination. The private constructor leaves the companion functions
 * as the only way to obtain them.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

public class ChangePlanDialogDirections private constructor() {
  private data class ToBillingInfoFragment(
    public val isSingle: Boolean,
    public val promo: String?,
    public val planId: Int,
    public val isSubscribed: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.to_billingInfoFragment

    /**
     * Builds a new Bundle on each read, so changing the returned Bundle does not affect this
     * object. A null promo is still stored under its key.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isSingle", this.isSingle)
        result.putString("promo", this.promo)
        result.putInt("planId", this.planId)
        result.putBoolean("isSubscribed", this.isSubscribed)
        return result
      }
  }

  public companion object {
    public fun toEditPatientProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

    public fun toBillingInfoFragment(
      isSingle: Boolean,
      promo: String?,
      planId: Int,
      isSubscribed: Boolean
    ): NavDirections = ToBillingInfoFragment(isSingle, promo, planId, isSubscribed)
  }
}

/*
 * Builds the navigation actions that leave the plan details screen: a change-plan dialog, billing
 * info, the patient profile editor and a benefits screen. The companion's factory functions are
 * the only way in, since the outer constructor is private. Each one wraps its arguments in a
 * private data class. That class reports a fixed action id and packs a fresh Bundle under fixed
 * string keys each time `arguments` is read. The receiving destination must read those same keys.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Plan
import java.io.Serializable

class PlanDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal plans and strings compare equal.
   */
  private data class ToChangePlanDialog(
    public val plan: Plan,
    public val selected: Plan?,
    public val corporate: String?,
    public val promo: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_changePlanDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs when `arguments` is read, not when the action is created, so a Plan
        // that is neither Parcelable nor Serializable fails only at navigation time.
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
          result.putParcelable("plan", this.plan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          result.putSerializable("plan", this.plan as Serializable)
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
          // `selected` is cast as nullable, so a missing current plan is stored under "selected"
          // as null instead of throwing.
          result.putParcelable("selected", this.selected as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          result.putSerializable("selected", this.selected as Serializable?)
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // `putString` accepts null, so a missing corporate name or promo is still written under
        // its key with a null value.
        result.putString("corporate", this.corporate)
        result.putString("promo", this.promo)
        return result
      }
  }

  private data class ToBillingInfoFragment(
    public val isSingle: Boolean,
    public val promo: String?,
    public val planId: Int,
    public val isSubscribed: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.to_billingInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSingle", this.isSingle)
        result.putString("promo", this.promo)
        // `planId` is a plain Int with no sentinel, so a destination cannot tell "no plan" from
        // any real id.
        result.putInt("planId", this.planId)
        result.putBoolean("isSubscribed", this.isSubscribed)
        return result
      }
  }

  private data class ToBenefitsFragment(
    public val benefits: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_benefitsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("benefits", this.benefits)
        return result
      }
  }

  public companion object {
    public fun toChangePlanDialog(
      plan: Plan,
      selected: Plan?,
      corporate: String?,
      promo: String?,
    ): NavDirections = ToChangePlanDialog(plan, selected, corporate, promo)

    public fun toBillingInfoFragment(
      isSingle: Boolean,
      promo: String?,
      planId: Int,
      isSubscribed: Boolean,
    ): NavDirections = ToBillingInfoFragment(isSingle, promo, planId, isSubscribed)

    /**
     * This action takes no arguments, so a bare ActionOnlyNavDirections carrying only the id is
     * enough.
     */
    public fun toEditPatientProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

    public fun toBenefitsFragment(benefits: String): NavDirections =
        ToBenefitsFragment(benefits)
  }
}

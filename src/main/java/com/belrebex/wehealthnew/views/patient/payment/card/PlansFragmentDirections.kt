/*
 * Builds the navigation actions that leave the plans screen. The companion factories wrap their
 * arguments in private NavDirections classes, and each class pairs a fixed action id with a Bundle
 * built on demand. The plan-details action carries a required plan, an optional selected plan and
 * an optional corporate string. The benefits action carries one string.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Plan
import java.io.Serializable

class PlansFragmentDirections private constructor() {
  private data class ToPlanDetailsFragment(
    val plan: Plan,
    val selected: Plan?,
    val corporate: String?
  ) : NavDirections {
    override val actionId: Int = R.id.to_planDetailsFragment

    /**
     * Each read builds a new Bundle. Plan's class is tested at runtime: it is stored as Parcelable
     * if it implements that interface, else as Serializable, and any other type makes this getter
     * throw UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
        result.putParcelable("plan", this.plan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
        result.putSerializable("plan", this.plan as Serializable)
      } else {
        throw UnsupportedOperationException(Plan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // selected goes through the same type test but with a nullable cast, so a null selected plan
      // is written as a null entry under its key rather than left out.
      if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
        result.putParcelable("selected", this.selected as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
        result.putSerializable("selected", this.selected as Serializable?)
      } else {
        throw UnsupportedOperationException(Plan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null corporate is stored as a null string under the key, not omitted.
      result.putString("corporate", this.corporate)
      return result
    }
  }

  private data class ToBenefitsFragment(
    val benefits: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_benefitsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("benefits", this.benefits)
      return result
    }
  }

  /**
   * From outside this file these factories are the only way to get the actions, because both
   * classes are private; callers see only the NavDirections interface.
   */
  companion object {
    fun toPlanDetailsFragment(
      plan: Plan,
      selected: Plan?,
      corporate: String?
    ): NavDirections = ToPlanDetailsFragment(plan, selected, corporate)

    fun toBenefitsFragment(benefits: String): NavDirections = ToBenefitsFragment(benefits)
  }
}

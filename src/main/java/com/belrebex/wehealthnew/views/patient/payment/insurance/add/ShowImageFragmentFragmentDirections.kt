/*
 * Builds the navigation actions that lead away from the image-display screen. One goes to the
 * profile-editing destination with no arguments, and one goes to the agreements destination
 * carrying ten values. The class cannot be instantiated, so callers use the companion functions,
 * which return NavDirections exposing an actionId and an arguments Bundle.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import java.io.File
import java.io.Serializable

class ShowImageFragmentFragmentDirections private constructor() {
    /**
     * Holds the values for the agreements action. As a data class, two instances with equal values
     * compare equal.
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

        /**
         * Builds a fresh Bundle on every read and keys each value by its parameter name. Nullable
         * strings and the image are written even when null, so every key is present.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isCard", this.isCard)
            result.putString("corporate", this.corporate)
            result.putInt("planId", this.planId)
            result.putString("promo", this.promo)
            result.putBoolean("isSubscribed", this.isSubscribed)
            result.putInt("companyId", this.companyId)
            result.putString("insurance", this.insurance)
            // Because java.io.File is Serializable and not Parcelable, the image goes through
            // putSerializable. A null image is stored as a null value under its key.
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
        /**
         * Uses ActionOnlyNavDirections, so this action carries an empty argument Bundle.
         */
        fun toEditPatientProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

        /**
         * Passes the ten values to the ToAgreementsFragment constructor by position, so the order
         * must match it. Several values share a type: swapping planId and companyId would still
         * compile, yet each would be sent under the other's key.
         */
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
        ): NavDirections = ToAgreementsFragment(isCard, corporate, planId, promo,
                isSubscribed, companyId, insurance, image, state, token)
    }
}

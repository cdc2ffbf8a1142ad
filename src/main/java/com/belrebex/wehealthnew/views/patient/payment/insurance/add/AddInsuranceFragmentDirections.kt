/*
 * Builds the NavDirections for the three exits from the add-insurance screen. The select-insurance
 * and edit-profile exits carry no arguments. The choose-image exit packs companyId, insurance and
 * state into a Bundle under the keys that ChooseImageFragmentArgs.fromBundle requires.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class AddInsuranceFragmentDirections private constructor() {
    private data class ToChooseImageFragment(
        val companyId: Int,
        val insurance: String,
        val state: String?
    ) : NavDirections {
        override val actionId: Int = R.id.to_chooseImageFragment

        /**
         * The Bundle is rebuilt on every access. A null state is still written under its key,
         * because the receiving side throws when that key is absent.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("companyId", this.companyId)
                result.putString("insurance", this.insurance)
                result.putString("state", this.state)
                return result
            }
    }

    companion object {
        fun toSelectInsuranceDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_selectInsuranceDialog)

        fun toEditPatientProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

        fun toChooseImageFragment(
            companyId: Int,
            insurance: String,
            state: String?
        ): NavDirections = ToChooseImageFragment(companyId, insurance, state)
    }
}

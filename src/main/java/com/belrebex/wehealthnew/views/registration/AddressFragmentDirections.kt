/*
 * Builds navigation actions out of the address screen. One goes to patient payment with an isSkip
 * flag that defaults to false. The other goes to connect-doctor with no arguments.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R

class AddressFragmentDirections private constructor() {
    companion object {
        fun toPatientPayment(isSkip: Boolean = false): NavDirections = ToPatientPayment(isSkip)
        fun toConnectDoctorFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_connectDoctorFragment)
    }

    private data class ToPatientPayment(val isSkip: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.to_patientPayment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "isSkip" must match the argument name the destination reads; a new
                // Bundle is built on every read.
                result.putBoolean("isSkip", isSkip)
                return result
            }
    }
}

/*
 * Builds the navigation action from a practice's patient list to one patient's info screen,
 * carrying that patient's id under the key id.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.patients

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PracticePatientsFragmentDirections private constructor() {
    companion object {
        fun toPatientInfoMainFragment(id: Long): NavDirections =
            ToPatientInfoMainFragment(
                id
            )
    }

    private data class ToPatientInfoMainFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_patientInfoMainFragment

        /**
         * Each read builds a new Bundle, so changes a caller makes to one result never reach a
         * later navigation.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }
}

/*
 * Builds the action from the practice doctors list to a doctor's detail screen. The chosen id goes
 * under the "id" key, which DoctorDetailInfoFragmentArgs.fromBundle requires.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.doctors

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PracticeDoctorsFragmentDirections private constructor() {
    companion object {
        fun toDoctorDetailInfoFragment(id: Long): NavDirections =
            ToDoctorDetailInfoFragment(
                id
            )
    }

    private data class ToDoctorDetailInfoFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_doctorDetailInfoFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read, from the id held by this data
                // class.
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }
}

/*
 * Factory for argument-free navigation actions from the connect-doctor screen, one to the invite
 * screen and one to the search screen; ConnectDoctorFragment calls toSearchDoctorFragment from its
 * yes button.
 */
package com.belrebex.wehealthnew.views.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R

class ConnectDoctorFragmentDirections private constructor() {
    companion object {
        fun toInviteDoctorFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_inviteDoctorFragment)
        fun toSearchDoctorFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_searchDoctorFragment)
    }
}

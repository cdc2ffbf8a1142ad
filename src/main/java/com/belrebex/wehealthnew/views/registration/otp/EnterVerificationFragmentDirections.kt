/*
 * Exposes the single navigation action from the verification screen, which carries no arguments
 * and targets to_profileInfoFragment.
 */
package com.belrebex.wehealthnew.views.registration.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R

class EnterVerificationFragmentDirections private constructor() {
    companion object {
        public fun toProfileInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profileInfoFragment)
    }
}

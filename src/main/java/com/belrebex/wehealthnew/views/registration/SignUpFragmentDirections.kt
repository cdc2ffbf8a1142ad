/*
 * Offers the sign-up screen's single navigation action, to the verification method step, which
 * carries no arguments.
 */
package com.belrebex.wehealthnew.views.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun toVerificationMethodFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_verificationMethodFragment)
    }
}

/*
 * Provides the login screen's navigation action toward the verification-method screen.
 */
package com.belrebex.wehealthnew.views.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * The action has no arguments, so the destination receives an empty argument bundle.
     */
    public fun toLoginVerificationMethodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_loginVerificationMethodFragment)
  }
}

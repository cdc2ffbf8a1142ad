/*
 * Builds the navigation action from the verification-method screen to the code entry screen. It
 * packs the chosen method and the expiry timestamp into a Bundle under the keys that screen reads.
 * Instances come only from the companion factory.
 */
package com.belrebex.wehealthnew.views.login.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class LoginVerificationMethodFragmentDirections private constructor() {
  private data class ToLoginEnterVerificationFragment(
    val verificationMethod: String = "email",
    val expiresAt: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.to_loginEnterVerificationFragment

    /**
     * A new Bundle is built on each access. The defaults "email" and 0L apply when the caller
     * omits the arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("verificationMethod", this.verificationMethod)
        result.putLong("expiresAt", this.expiresAt)
        return result
      }
  }

  companion object {
    fun toLoginEnterVerificationFragment(verificationMethod: String = "email",
        expiresAt: Long = 0L): NavDirections = ToLoginEnterVerificationFragment(verificationMethod,
        expiresAt)
  }
}

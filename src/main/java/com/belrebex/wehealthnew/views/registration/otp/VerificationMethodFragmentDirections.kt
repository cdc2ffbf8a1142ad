/*
 * Builds the navigation action from this screen to the verification entry screen. The companion
 * factory wraps the method name and expiry time in a private NavDirections, which reports
 * R.id.to_enterVerificationFragment as its action and packs both values into its arguments.
 */
package com.belrebex.wehealthnew.views.registration.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class VerificationMethodFragmentDirections private constructor() {
  private data class ToEnterVerificationFragment(
    public val verificationMethod: String,
    public val expiresAt: Long = 0L,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_enterVerificationFragment

    /**
     * Each read builds a new Bundle, with the values under "verification_method" and "expires_at".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("verification_method", this.verificationMethod)
        result.putLong("expires_at", this.expiresAt)
        return result
      }
  }

  public companion object {
    public fun toEnterVerificationFragment(verificationMethod: String, expiresAt: Long = 0L):
        NavDirections = ToEnterVerificationFragment(verificationMethod, expiresAt)
  }
}

/*
 * Carries the verification-code screen's two arguments, a method name and an expiry number, and
 * converts them to and from a Bundle or a SavedStateHandle under the same keys. Both readers fall
 * back to "email" and 0 when a key is absent, and throw when a present key holds null.
 */
package com.belrebex.wehealthnew.views.login.otp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginEnterVerificationFragmentArgs(
  public val verificationMethod: String = "email",
  public val expiresAt: Long = 0L,
) : NavArgs {
  /**
   * Both fields are written, including default values, so fromBundle reads them back unchanged.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("verificationMethod", this.verificationMethod)
    result.putLong("expiresAt", this.expiresAt)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("verificationMethod", this.verificationMethod)
    result.set("expiresAt", this.expiresAt)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginEnterVerificationFragmentArgs {
      // This is set before reading so that stored values unpack with this class's loader.
      bundle.setClassLoader(LoginEnterVerificationFragmentArgs::class.java.classLoader)
      val __verificationMethod : String?
      if (bundle.containsKey("verificationMethod")) {
        __verificationMethod = bundle.getString("verificationMethod")
        // A present key holding null is rejected rather than given the default:
        // {verificationMethod: null} throws, while {} gives "email".
        if (__verificationMethod == null) {
          throw IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        __verificationMethod = "email"
      }
      val __expiresAt : Long
      if (bundle.containsKey("expiresAt")) {
        // getLong returns a primitive, so a present key cannot come back as null here.
        __expiresAt = bundle.getLong("expiresAt")
      } else {
        __expiresAt = 0L
      }
      return LoginEnterVerificationFragmentArgs(__verificationMethod, __expiresAt)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginEnterVerificationFragmentArgs {
      val __verificationMethod : String?
      if (savedStateHandle.contains("verificationMethod")) {
        __verificationMethod = savedStateHandle["verificationMethod"]
        if (__verificationMethod == null) {
          throw IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value")
        }
      } else {
        __verificationMethod = "email"
      }
      // This is nullable because handle values are boxed, which allows the null check that the
      // Bundle path lacks for expiresAt.
      val __expiresAt : Long?
      if (savedStateHandle.contains("expiresAt")) {
        __expiresAt = savedStateHandle["expiresAt"]
        if (__expiresAt == null) {
          throw IllegalArgumentException("Argument \"expiresAt\" of type long does not support null values")
        }
      } else {
        __expiresAt = 0L
      }
      return LoginEnterVerificationFragmentArgs(__verificationMethod, __expiresAt)
    }
  }
}

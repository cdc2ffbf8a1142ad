/*
 * Holds the two navigation arguments for the verification screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "verification_method" and "expires_at". The two
 * to-methods write both keys, and the two factories read them back. Both factories throw
 * IllegalArgumentException when the method key is missing or holds null, and fall back to 0 when
 * the expiry key is absent.
 */
package com.belrebex.wehealthnew.views.registration.otp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterVerificationFragmentArgs(
    val verificationMethod: String,
    val expiresAt: Long = 0L,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones read in fromBundle and fromSavedStateHandle, or
        // the round trip fails on the required method key.
        result.putString("verification_method", this.verificationMethod)
        result.putLong("expires_at", this.expiresAt)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("verification_method", this.verificationMethod)
        result.set("expires_at", this.expiresAt)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterVerificationFragmentArgs {
            // The class loader is set before any value is read, so the bundle is unpacked with
            // this class's loader.
            bundle.setClassLoader(EnterVerificationFragmentArgs::class.java.classLoader)
            val __verificationMethod : String?
            if (bundle.containsKey("verification_method")) {
                __verificationMethod = bundle.getString("verification_method")
                // A key that is present but mapped to null passes containsKey, so it needs this
                // second check to reject it.
                if (__verificationMethod == null) {
                    throw IllegalArgumentException("Argument \"verification_method\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verification_method\" is missing and does not have an android:defaultValue")
            }
            val __expiresAt : Long
            if (bundle.containsKey("expires_at")) {
                // Bundle.getLong returns 0 when the stored entry is null or not a Long, so this
                // path never throws for expires_at.
                __expiresAt = bundle.getLong("expires_at")
            } else {
                __expiresAt = 0L
            }
            return EnterVerificationFragmentArgs(__verificationMethod, __expiresAt)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnterVerificationFragmentArgs {
            val __verificationMethod : String?
            if (savedStateHandle.contains("verification_method")) {
                __verificationMethod = savedStateHandle["verification_method"]
                // The cast from the handle is unchecked, so only a null value is caught here, not
                // a value of another type.
                if (__verificationMethod == null) {
                    throw IllegalArgumentException("Argument \"verification_method\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verification_method\" is missing and does not have an android:defaultValue")
            }
            val __expiresAt : Long?
            if (savedStateHandle.contains("expires_at")) {
                __expiresAt = savedStateHandle["expires_at"]
                // Unlike fromBundle, an explicit null stored under expires_at is rejected here
                // rather than read as 0.
                if (__expiresAt == null) {
                    throw IllegalArgumentException("Argument \"expires_at\" of type long does not support null values")
                }
            } else {
                __expiresAt = 0L
            }
            return EnterVerificationFragmentArgs(__verificationMethod, __expiresAt)
        }
    }
}

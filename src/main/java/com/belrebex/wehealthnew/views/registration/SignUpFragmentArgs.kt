/*
 * Converts the sign-up screen's two arguments, a doctor flag and an optional invitation, to and
 * from navigation's Bundle and SavedStateHandle forms. toBundle and toSavedStateHandle write the
 * keys "isDoctor" and "invitation", and fromBundle and fromSavedStateHandle read the same keys
 * back, so a round trip yields an equal instance. The readers require both keys to be present, but
 * the invitation value itself may be null. How the invitation is stored is chosen at runtime by
 * whether InvitationInfo is Parcelable or Serializable.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.invitation.InvitationInfo
import java.io.Serializable

data class SignUpFragmentArgs(
        val isDoctor: Boolean,
        val invitation: InvitationInfo?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDoctor", this.isDoctor)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a null
        // invitation passes either cast and is written as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
            result.putParcelable("invitation", this.invitation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
            result.putSerializable("invitation", this.invitation as Serializable?)
        } else {
            // The check is on the class, not the value, so this throws even when the invitation is
            // null.
            throw UnsupportedOperationException(InvitationInfo::class.java!!.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and type choice as toBundle, so fromSavedStateHandle can read back what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDoctor", this.isDoctor)
        if (Parcelable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
            result.set("invitation", this.invitation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
            result.set("invitation", this.invitation as Serializable?)
        } else {
            throw UnsupportedOperationException(InvitationInfo::class.java!!.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Points the bundle at the app's class loader so a parcelled InvitationInfo can be
            // rebuilt when it is read.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __isDoctor: Boolean
            if (bundle.containsKey("isDoctor")) {
                __isDoctor = bundle.getBoolean("isDoctor")
            } else {
                throw IllegalArgumentException("Required argument \"isDoctor\" is missing and does not have an android:defaultValue")
            }
            val __invitation : InvitationInfo?
            if (bundle.containsKey("invitation")) {
                if (Parcelable::class.java.isAssignableFrom(InvitationInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
                    // A value stored under the key with another type fails here with a
                    // ClassCastException.
                    __invitation = bundle.get("invitation") as InvitationInfo?
                } else {
                    throw UnsupportedOperationException(InvitationInfo::class.java!!.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is mandatory although the value is nullable: "invitation" mapped to null
                // gives a null invitation, but a missing key throws.
                throw IllegalArgumentException("Required argument \"invitation\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__isDoctor, __invitation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val __isDoctor : Boolean?
            if (savedStateHandle.contains("isDoctor")) {
                __isDoctor = savedStateHandle["isDoctor"]
                // A SavedStateHandle can hold the key with a null value, which a Boolean field
                // cannot accept, so it is rejected.
                if (__isDoctor == null) {
                    throw IllegalArgumentException("Argument \"isDoctor\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isDoctor\" is missing and does not have an android:defaultValue")
            }
            val __invitation : InvitationInfo?
            if (savedStateHandle.contains("invitation")) {
                if (Parcelable::class.java.isAssignableFrom(InvitationInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
                    __invitation = savedStateHandle["invitation"]
                } else {
                    throw UnsupportedOperationException(InvitationInfo::class.java!!.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invitation\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__isDoctor, __invitation)
        }
    }
}

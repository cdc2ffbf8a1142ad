/*
 * Converts the dialog's two navigation arguments, id and doctor, between this typed class and a
 * Bundle or a SavedStateHandle, using the keys "id" and "doctor". Both writers put both keys, and
 * both readers require both keys. A missing key, or a null value in a SavedStateHandle, throws
 * IllegalArgumentException because neither argument has a default. The key strings must stay the
 * same in all four methods, or a round trip fails.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InviteNewProviderDialogArgs(
    val id: Long,
    val doctor: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putBoolean("doctor", this.doctor)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("doctor", this.doctor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteNewProviderDialogArgs {
            // Sets the class loader before any read so the bundle is unparcelled with this class's
            // loader.
            bundle.setClassLoader(InviteNewProviderDialogArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // containsKey is checked first because getLong alone would silently return 0 for a
                // missing key.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __doctor : Boolean
            if (bundle.containsKey("doctor")) {
                __doctor = bundle.getBoolean("doctor")
            } else {
                throw IllegalArgumentException("Required argument \"doctor\" is missing and does not have an android:defaultValue")
            }
            return InviteNewProviderDialogArgs(__id, __doctor)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteNewProviderDialogArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // A key that is present but holds null is rejected, because id must be a non-null
                // Long.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __doctor : Boolean?
            if (savedStateHandle.contains("doctor")) {
                __doctor = savedStateHandle["doctor"]
                if (__doctor == null) {
                    throw IllegalArgumentException("Argument \"doctor\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"doctor\" is missing and does not have an android:defaultValue")
            }
            // After the null checks both locals are smart-cast to non-null, so the constructor
            // takes them directly.
            return InviteNewProviderDialogArgs(__id, __doctor)
        }
    }
}

/*
 * Holds two navigation arguments, a required Long id and an optional PatientInfo, and converts
 * them both ways between this class, a Bundle and a SavedStateHandle. Both writers use the keys
 * "id" and "info", and both readers look up the same keys, so a key renamed on one side only would
 * make the read fail or lose the info. Neither reader accepts a missing id: both throw
 * IllegalArgumentException. A missing info is read back as null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInfo
import java.io.Serializable

data class EditEmergencyContactDialogArgs(
    val id: Long,
    val info: PatientInfo? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // The branch is chosen at runtime by whether PatientInfo implements Parcelable or
        // Serializable. If it implements neither, "info" is not written at all, and fromBundle
        // later treats it as absent and returns null.
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.putSerializable("info", this.info as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.set("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.set("info", this.info as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmergencyContactDialogArgs {
            // Setting the app's class loader first lets a parcelled PatientInfo be rebuilt from
            // this app's classes when the value is read.
            bundle.setClassLoader(EditEmergencyContactDialogArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // The containsKey check comes first because getLong on a missing key returns 0
                // instead of failing, which would silently give id 0.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            var __info : PatientInfo?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
                    // A stored null comes back as a null info. A stored value of another type
                    // would throw ClassCastException here.
                    __info = bundle.get("info") as PatientInfo?
                } else {
                    // This is reached only when the "info" key exists but PatientInfo is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(PatientInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __info = null
            }
            return EditEmergencyContactDialogArgs(__id, __info)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEmergencyContactDialogArgs {
            // Unlike getLong, the handle can hold an explicit null under "id", so the value is
            // read as nullable and rejected if it is null.
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            var __info : PatientInfo?
            if (savedStateHandle.contains("info")) {
                if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
                    // The generic get casts the stored value to PatientInfo? and does no further
                    // check here.
                    __info = savedStateHandle["info"]
                } else {
                    throw UnsupportedOperationException(PatientInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __info = null
            }
            // __id is smart-cast to Long here because every null path above has already thrown.
            return EditEmergencyContactDialogArgs(__id, __info)
        }
    }
}

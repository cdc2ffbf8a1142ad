/*
 * Carries the navigation arguments for editing general info: a required Long id and an optional
 * PatientInfo. toBundle and toSavedStateHandle write them under "id" and "info", and fromBundle
 * and fromSavedStateHandle read those same keys back. Without an id, either reader throws
 * IllegalArgumentException. Without info, the result simply holds null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInfo
import java.io.Serializable

data class EditGeneralInfoDialogArgs(
    val id: Long,
    val info: PatientInfo? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // How info is stored depends on which of Parcelable or Serializable PatientInfo
        // implements, and Parcelable is checked first. If it implements neither, the key is
        // skipped, so a later read returns null info.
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
        fun fromBundle(bundle: Bundle): EditGeneralInfoDialogArgs {
            // The class loader is set before any read so that a parcelled PatientInfo can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(EditGeneralInfoDialogArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong runs only after containsKey, because on its own it would return 0 for a
                // missing key instead of failing.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            var __info : PatientInfo?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
                    // A stored null becomes a null info, while a stored value of any other type
                    // fails here with ClassCastException.
                    __info = bundle.get("info") as PatientInfo?
                } else {
                    // Reached only when "info" is present but PatientInfo is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(PatientInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __info = null
            }
            return EditGeneralInfoDialogArgs(__id, __info)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditGeneralInfoDialogArgs {
            // The value is read as nullable because a SavedStateHandle may hold an explicit null
            // under "id", and that case is rejected below.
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
                    // The generic get does an unchecked cast to PatientInfo? and no further check
                    // is made.
                    __info = savedStateHandle["info"]
                } else {
                    throw UnsupportedOperationException(PatientInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __info = null
            }
            // __id is smart-cast to Long because every null path above has already thrown.
            return EditGeneralInfoDialogArgs(__id, __info)
        }
    }
}

/*
 * Carries the navigation arguments for the contact-info edit dialog: a required Long id and an
 * optional PatientInfo. toBundle and toSavedStateHandle write the keys "id" and "info", and
 * fromBundle and fromSavedStateHandle read the same keys back, so the key strings must match
 * across all four methods. On the read side a missing "id" throws IllegalArgumentException, while
 * a missing "info" simply yields null. PatientInfo is stored as a Parcelable or a Serializable,
 * chosen at runtime by checking which interface its class implements.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInfo
import java.io.Serializable

data class EditContactInfoDialogArgs(
    val id: Long,
    val info: PatientInfo? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, no "info" entry is written, and fromBundle later returns info as
        // null.
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
            result.putSerializable("info", this.info as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice, so
     * fromSavedStateHandle can read the result back.
     */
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
        fun fromBundle(bundle: Bundle): EditContactInfoDialogArgs {
            // The class loader is set before any read so that a Parcelable PatientInfo can be
            // unparceled with this app's classes.
            bundle.classLoader = EditContactInfoDialogArgs::class.java.getClassLoader()
            if (bundle.containsKey("id")) {
                val id1 = bundle.getLong("id")
                val info1: PatientInfo?
                if (!bundle.containsKey("info")) {
                    info1 = null
                } else {
                    // This throws only when "info" is present but PatientInfo implements neither
                    // interface, so a missing "info" never reaches this check.
                    if (!Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                            PatientInfo::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            PatientInfo::class.java.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The cast accepts either stored form. A null stored under "info" gives info =
                    // null rather than an error.
                    info1 = bundle.get("info") as PatientInfo?
                }
                return EditContactInfoDialogArgs(id1, info1)
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditContactInfoDialogArgs {
            if (savedStateHandle.contains("id")) {
                val id1: Long? = savedStateHandle["id"]
                // contains() is true even when a null was stored explicitly under "id", so null is
                // rejected separately from the missing-key case.
                if (id1 == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                } else {
                    val info1: PatientInfo?
                    if (!savedStateHandle.contains("info")) {
                        info1 = null
                    } else {
                        if (!Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                                PatientInfo::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                PatientInfo::class.java.getName()
                                        + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // A missing key and a stored null both end as info = null, matching the
                        // default in the constructor.
                        info1 = savedStateHandle["info"] as PatientInfo?
                    }
                    return EditContactInfoDialogArgs(id1, info1)
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

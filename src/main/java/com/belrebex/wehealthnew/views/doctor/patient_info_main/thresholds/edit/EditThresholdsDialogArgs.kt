/*
 * Carries the two navigation arguments of the threshold edit dialog, a Long id and a
 * PatientThreshold, and converts them to and from a Bundle or a SavedStateHandle. The writers
 * store them under the fixed keys "id" and "threshold", and the readers look up those same keys,
 * so both sides must keep the strings in step. When a key is missing or holds null, the readers
 * throw IllegalArgumentException. The threshold is stored as a Parcelable if its class implements
 * Parcelable, otherwise as a Serializable, and otherwise UnsupportedOperationException is thrown.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import java.io.Serializable

data class EditThresholdsDialogArgs(
    val id: Long,
    val threshold: PatientThreshold
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // The check is made on the class, not on the instance, so every call takes the same
        // branch. Parcelable wins when PatientThreshold implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
            result.putParcelable("threshold", this.threshold as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
            result.putSerializable("threshold", this.threshold as Serializable?)
        } else {
            throw UnsupportedOperationException(PatientThreshold::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
            // This mirrors toBundle, so fromSavedStateHandle can read the value back under the
            // same key.
            result.set("threshold", this.threshold as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
            result.set("threshold", this.threshold as Serializable?)
        } else {
            throw UnsupportedOperationException(PatientThreshold::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditThresholdsDialogArgs {
            // Setting the class loader before reading lets the Bundle unparcel the app's own
            // PatientThreshold class.
            bundle.classLoader = EditThresholdsDialogArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __threshold : PatientThreshold?
            if (bundle.containsKey("threshold")) {
                if (Parcelable::class.java.isAssignableFrom(PatientThreshold::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
                    // bundle.get returns whatever object was stored, so a value of another type
                    // under "threshold" makes this cast throw ClassCastException.
                    __threshold = bundle.get("threshold") as PatientThreshold?
                } else {
                    throw UnsupportedOperationException(PatientThreshold::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // because the constructor takes a non-null threshold.
                if (__threshold == null) {
                    throw IllegalArgumentException("Argument \"threshold\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threshold\" is missing and does not have an android:defaultValue")
            }
            return EditThresholdsDialogArgs(__id, __threshold)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditThresholdsDialogArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // __id is declared Long? because a SavedStateHandle can hold null under a key that
                // is present. Bundle.getLong never returns null, so fromBundle needs no such
                // check.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __threshold : PatientThreshold?
            if (savedStateHandle.contains("threshold")) {
                if (Parcelable::class.java.isAssignableFrom(PatientThreshold::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
                    // Unlike fromBundle, this reader sets no class loader and reads the stored
                    // value straight through the typed get.
                    __threshold = savedStateHandle["threshold"]
                } else {
                    throw UnsupportedOperationException(PatientThreshold::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__threshold == null) {
                    throw IllegalArgumentException("Argument \"threshold\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threshold\" is missing and does not have an android:defaultValue")
            }
            // Both nulls were rejected above, so __id and __threshold are smart-cast to their
            // non-null types here.
            return EditThresholdsDialogArgs(__id, __threshold)
        }
    }
}

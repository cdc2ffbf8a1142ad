/*
 * Carries the two required arguments of the diagnose details screen, a patient id and a Diagnose,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "patientId" and
 * "diagnose". Each reader looks values up by the same key strings the writers use, so those names
 * must stay in step. Diagnose is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable. A class implementing neither makes every conversion throw
 * UnsupportedOperationException. Both readers throw IllegalArgumentException when a key is missing
 * or holds null, since neither argument has a default.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Diagnose
import java.io.Serializable

/**
 * Equality and hashing come from the data class, so two instances with the same id and equal
 * Diagnose compare equal.
 */
data class DiagnoseDetailsFragmentArgs(
    val patientId: Long,
    val diagnose: Diagnose
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("patientId", this.patientId)
        // The type test runs against the Diagnose class, not the instance, so if Diagnose
        // implements both interfaces the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(Diagnose::class.java)) {
            result.putParcelable("diagnose", this.diagnose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Diagnose::class.java)) {
            result.putSerializable("diagnose", this.diagnose as Serializable)
        } else {
            throw UnsupportedOperationException(Diagnose::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and type choice as toBundle, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("patientId", this.patientId)
        if (Parcelable::class.java.isAssignableFrom(Diagnose::class.java)) {
            result.set("diagnose", this.diagnose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Diagnose::class.java)) {
            result.set("diagnose", this.diagnose as Serializable)
        } else {
            throw UnsupportedOperationException(Diagnose::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnoseDetailsFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // Diagnose can be rebuilt with this app's classes.
            bundle.setClassLoader(DiagnoseDetailsFragmentArgs::class.java.classLoader)
            val patientId : Long
            if (bundle.containsKey("patientId")) {
                // getLong is reached only after containsKey, because getLong returns 0 for a
                // missing key and 0 would otherwise pass as an id.
                patientId = bundle.getLong("patientId")
            } else {
                throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
            }
            val diagnose : Diagnose?
            if (bundle.containsKey("diagnose")) {
                if (Parcelable::class.java.isAssignableFrom(Diagnose::class.java) ||
                        Serializable::class.java.isAssignableFrom(Diagnose::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the check below and
                    // raises IllegalArgumentException instead of failing inside the cast.
                    diagnose = bundle.get("diagnose") as Diagnose?
                } else {
                    throw UnsupportedOperationException(Diagnose::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (diagnose == null) {
                    throw IllegalArgumentException("Argument \"diagnose\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"diagnose\" is missing and does not have an android:defaultValue")
            }
            return DiagnoseDetailsFragmentArgs(patientId, diagnose)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DiagnoseDetailsFragmentArgs {
            val patientId : Long?
            if (savedStateHandle.contains("patientId")) {
                // The handle holds boxed values, so the id is read as Long? and a stored null is
                // rejected explicitly; after that check, smart casting lets it be passed on as
                // Long.
                patientId = savedStateHandle["patientId"]
                if (patientId == null) {
                    throw IllegalArgumentException("Argument \"patientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
            }
            val diagnose : Diagnose?
            if (savedStateHandle.contains("diagnose")) {
                if (Parcelable::class.java.isAssignableFrom(Diagnose::class.java) ||
                        Serializable::class.java.isAssignableFrom(Diagnose::class.java)) {
                    diagnose = savedStateHandle["diagnose"]
                } else {
                    throw UnsupportedOperationException(Diagnose::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (diagnose == null) {
                    throw IllegalArgumentException("Argument \"diagnose\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"diagnose\" is missing and does not have an android:defaultValue")
            }
            return DiagnoseDetailsFragmentArgs(patientId, diagnose)
        }
    }
}

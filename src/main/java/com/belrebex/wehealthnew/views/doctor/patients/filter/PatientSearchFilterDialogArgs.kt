/*
 * Carries the patient filter dialog's one nullable argument, a PatientsFilter, and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "filter". The writers and readers each
 * check whether PatientsFilter is Parcelable or Serializable before storing or casting. Because
 * PatientsFilter is Parcelable, the Parcelable branch is the one taken. The readers require the
 * key to be present but accept a null value under it.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PatientSearchFilterDialogArgs(
        val filter: PatientsFilter?
) : NavArgs {
    /**
     * Stores the filter as a Parcelable. A null filter is still written under "filter", so
     * fromBundle finds the key and gives back args whose filter is null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable?)
        } else {
            throw UnsupportedOperationException(PatientsFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same type checks as toBundle, so the handle it builds can be read
     * back by fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
            result.set("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
            result.set("filter", this.filter as Serializable?)
        } else {
            throw UnsupportedOperationException(PatientsFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientSearchFilterDialogArgs {
            // The class loader is set before any read so the Parcelable filter can be rebuilt from
            // this app's classes.
            bundle.setClassLoader(PatientSearchFilterDialogArgs::class.java.classLoader)
            val __filter : PatientsFilter?
            if (bundle.containsKey("filter")) {
                if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
                    __filter = bundle.get("filter") as PatientsFilter?
                } else {
                    throw UnsupportedOperationException(PatientsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            return PatientSearchFilterDialogArgs(__filter)
        }

        /**
         * Follows the same steps as fromBundle but reads from a SavedStateHandle, which has no
         * class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientSearchFilterDialogArgs {
            val __filter : PatientsFilter?
            if (savedStateHandle.contains("filter")) {
                if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
                    __filter = savedStateHandle.get<PatientsFilter?>("filter")
                } else {
                    throw UnsupportedOperationException(PatientsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            return PatientSearchFilterDialogArgs(__filter)
        }
    }
}

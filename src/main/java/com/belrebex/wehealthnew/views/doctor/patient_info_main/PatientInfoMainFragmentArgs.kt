/*
 * Holds the one required argument, the patient id, for PatientInfoMainFragment's navigation
 * destination. It converts that id to and from a Bundle or a SavedStateHandle under the key "id".
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientInfoMainFragmentArgs (
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PatientInfoMainFragmentArgs.fromBundle without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientInfoMainFragmentArgs {
            bundle.setClassLoader(PatientInfoMainFragmentArgs::class.java.classLoader)
            val __id : Long
            // getLong returns 0 for an absent key, so without this check a missing id would
            // quietly become patient 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientInfoMainFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientInfoMainFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The handle can hold an explicit null under "id", and a Long id can't be null, so
                // that case is rejected like a missing key.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientInfoMainFragmentArgs(__id)
        }
    }
}

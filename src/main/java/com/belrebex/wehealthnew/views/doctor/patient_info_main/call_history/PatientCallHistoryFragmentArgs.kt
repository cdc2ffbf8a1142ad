/*
 * Wraps the patient id that the call history screen receives as a navigation argument, under the
 * key "id". It moves the id between a Bundle and a SavedStateHandle in both directions. A missing
 * key is always an IllegalArgumentException, so navigation into this screen must include the id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.call_history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientCallHistoryFragmentArgs(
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
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientCallHistoryFragmentArgs {
            // The class loader is fixed on the bundle before reading, so any unparcelling uses
            // this class's loader.
            bundle.setClassLoader(PatientCallHistoryFragmentArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // Without the containsKey guard, a missing id would read as 0L and be passed on
                // silently.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientCallHistoryFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientCallHistoryFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A stored null is rejected here, because the handle may keep the key while its
                // value is null.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientCallHistoryFragmentArgs(__id)
        }
    }
}

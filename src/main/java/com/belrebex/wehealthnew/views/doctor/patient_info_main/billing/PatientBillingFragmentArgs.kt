/*
 * Carries one required Long navigation argument, stored under the key "id", and converts it to and
 * from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * absent, so every caller must supply it. The writers always store the key, so writing and then
 * reading back returns the same value.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.billing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientBillingFragmentArgs(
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
        fun fromBundle(bundle: Bundle): PatientBillingFragmentArgs {
            // Sets the class loader before any read, so unparcelling the bundle resolves classes
            // through this class's loader.
            bundle.setClassLoader(PatientBillingFragmentArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // Presence is checked first because getLong would quietly return 0 for a missing
                // key.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientBillingFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientBillingFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A SavedStateHandle can hold the key with a null value, so presence alone does
                // not prove there is a usable Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientBillingFragmentArgs(__id)
        }
    }
}

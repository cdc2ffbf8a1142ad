/*
 * Converts the single navigation argument id between this typed class and a Bundle or a
 * SavedStateHandle under the key "id". Both readers throw IllegalArgumentException when the key is
 * absent, and fromSavedStateHandle also throws when the value is null, since id has no default.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientInfoTabFragmentArgs(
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
        fun fromBundle(bundle: Bundle): PatientInfoTabFragmentArgs {
            bundle.setClassLoader(PatientInfoTabFragmentArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // containsKey guards this read because getLong returns 0 for an absent key.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientInfoTabFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientInfoTabFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The key is present but its value is null, which a non-null Long cannot hold.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientInfoTabFragmentArgs(__id)
        }
    }
}

/*
 * Carries one required Long argument, "id", for the all-documents screen and converts it to and
 * from a Bundle or a SavedStateHandle under that key. Both read paths throw
 * IllegalArgumentException when the key is absent. The SavedStateHandle path also rejects a stored
 * null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AllDocumentsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): AllDocumentsFragmentArgs {
            bundle.classLoader = AllDocumentsFragmentArgs::class.java.classLoader
            val __id : Long
            // The key is checked first because getLong returns 0 for a missing key, and that
            // default could not be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return AllDocumentsFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AllDocumentsFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // The handle's get is not type-checked here, so a null stored under "id" reaches
                // this check and is rejected instead of being passed to the non-null constructor
                // parameter.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return AllDocumentsFragmentArgs(__id)
        }
    }
}

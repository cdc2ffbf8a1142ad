/*
 * Holds the dialog's single required Long argument, "id", and moves it to and from a Bundle or a
 * SavedStateHandle under that same key. Reading from either source fails with
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchPatientDialogArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The id is stored boxed, which is why fromSavedStateHandle reads it back as a nullable
        // Long.
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPatientDialogArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SearchPatientDialogArgs::class.java.classLoader
            val __id : Long
            // The key check is needed because getLong returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return SearchPatientDialogArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchPatientDialogArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A SavedStateHandle can hold null under a key that is present, so null is
                // rejected here as well.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return SearchPatientDialogArgs(__id)
        }
    }
}

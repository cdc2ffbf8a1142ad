/*
 * Holds the one required navigation argument for AddCorporateCodeDialog, the patient id, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "id". Both readers throw
 * IllegalArgumentException when the key is missing, and the SavedStateHandle reader also rejects a
 * stored null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddCorporateCodeDialogArgs(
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
        fun fromBundle(bundle: Bundle): AddCorporateCodeDialogArgs {
            bundle.classLoader = AddCorporateCodeDialogArgs::class.java.getClassLoader()
            if (bundle.containsKey("id")) {
                val id: Long
                // getLong returns 0 for a missing key, so the containsKey check above is what
                // tells a missing id apart from an id of 0.
                id = bundle.getLong("id")
                return AddCorporateCodeDialogArgs(id)
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCorporateCodeDialogArgs {
            if (savedStateHandle.contains("id")) {
                val id: Long?
                id = savedStateHandle["id"]
                // contains() still reports a key that holds an explicit null, so null needs its
                // own check before the Long is unboxed.
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                } else {
                    return AddCorporateCodeDialogArgs(id)
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

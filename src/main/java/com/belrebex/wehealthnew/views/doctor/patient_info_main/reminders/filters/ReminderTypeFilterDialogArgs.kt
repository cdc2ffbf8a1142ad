/*
 * Carries the one required navigation argument, an IntArray of type ids stored under the key
 * "type_filter", for the reminder type filter dialog. toBundle and toSavedStateHandle write the
 * array under that key, and fromBundle and fromSavedStateHandle read it back, so the key must
 * match on both sides.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReminderTypeFilterDialogArgs(
    val typeFilter: IntArray
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("type_filter", this.typeFilter)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type_filter", this.typeFilter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderTypeFilterDialogArgs {
            // The class loader is set before reading so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = ReminderTypeFilterDialogArgs::class.java.classLoader
            val __typeFilter : IntArray?
            if (bundle.containsKey("type_filter")) {
                __typeFilter = bundle.getIntArray("type_filter")
                if (__typeFilter == null) {
                    throw IllegalArgumentException(
                            "Argument \"type_filter\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
            }
            return ReminderTypeFilterDialogArgs(__typeFilter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReminderTypeFilterDialogArgs {
            val __typeFilter : IntArray?
            if (savedStateHandle.contains("type_filter")) {
                __typeFilter = savedStateHandle.get<IntArray>("type_filter")
                if (__typeFilter == null) {
                    throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
            }
            return ReminderTypeFilterDialogArgs(__typeFilter)
        }
    }
}

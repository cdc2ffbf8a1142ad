/*
 * Carries the string array that SelectStateDialog is opened with as a navigation argument under
 * the "list" key, and converts it to and from a Bundle or a SavedStateHandle. Both read paths
 * reject a missing key or a stored null with IllegalArgumentException, so a constructed instance
 * always holds a non-null array.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class holding an Array, its equals and hashCode compare the array by reference, not by
 * content.
 */
data class SelectStateDialogArgs(val list: Array<String>) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("list", this.list)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["list"] = this.list
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStateDialogArgs {
            // Gives the bundle this class's loader before reading, so any values it unparcels
            // resolve against the app's classes.
            bundle.classLoader = SelectStateDialogArgs::class.java.classLoader
            val __list : Array<String>?
            if (bundle.containsKey("list")) {
                __list = bundle.getStringArray("list")
                if (__list == null) {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return SelectStateDialogArgs(__list)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectStateDialogArgs {
            val __list : Array<String>?
            if (savedStateHandle.contains("list")) {
                __list = savedStateHandle["list"]
                if (__list == null) {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return SelectStateDialogArgs(__list)
        }
    }
}

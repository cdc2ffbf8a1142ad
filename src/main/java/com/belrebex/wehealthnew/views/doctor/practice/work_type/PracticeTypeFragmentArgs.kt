/*
 * Carries one required boolean, isSkip, between this screen's arguments and either a Bundle or a
 * SavedStateHandle, always under the key "isSkip". The instance methods write the value out, and
 * the companion factories read it back and throw IllegalArgumentException when it is absent. For
 * example, PracticeTypeFragmentArgs(true).toBundle() passed to fromBundle yields isSkip true.
 */
package com.belrebex.wehealthnew.views.doctor.practice.work_type

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeTypeFragmentArgs(
    val isSkip: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSkip", this.isSkip)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSkip", this.isSkip)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeTypeFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PracticeTypeFragmentArgs::class.java.classLoader
            val __value: Boolean
            // getBoolean returns false for a missing key, so the containsKey check is what tells
            // an absent argument apart from a stored false.
            if (bundle.containsKey("isSkip")) {
                __value = bundle.getBoolean("isSkip")
            } else {
                throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
            }
            return PracticeTypeFragmentArgs(__value)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeTypeFragmentArgs {
            val __value: Boolean?
            if (savedStateHandle.contains("isSkip")) {
                __value = savedStateHandle["isSkip"]
                // The handle can hold a null under the key, and a null is rejected because isSkip
                // is a non-null Boolean.
                if (__value == null) {
                    throw IllegalArgumentException("Argument \"isSkip\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
            }
            return PracticeTypeFragmentArgs(__value)
        }
    }
}

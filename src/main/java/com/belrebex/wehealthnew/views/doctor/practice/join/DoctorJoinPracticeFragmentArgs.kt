/*
 * Carries the single isSkip navigation argument between a Bundle or SavedStateHandle and a typed
 * value. toBundle and toSavedStateHandle write it under the key "isSkip", and fromBundle and
 * fromSavedStateHandle read it back from there.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DoctorJoinPracticeFragmentArgs(
    val isSkip: Boolean = false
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
        fun fromBundle(bundle: Bundle): DoctorJoinPracticeFragmentArgs {
            bundle.classLoader = DoctorJoinPracticeFragmentArgs::class.java.classLoader
            val __isSkip : Boolean
            // A missing key yields false, matching the constructor default, so a bundle without
            // the key still produces valid args.
            if (bundle.containsKey("isSkip")) {
                __isSkip = bundle.getBoolean("isSkip")
            } else {
                __isSkip = false
            }
            return DoctorJoinPracticeFragmentArgs(__isSkip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) :
            DoctorJoinPracticeFragmentArgs {
            val __isSkip : Boolean?
            if (savedStateHandle.contains("isSkip")) {
                __isSkip = savedStateHandle["isSkip"]
                // A key that is present but holds null is rejected rather than defaulted, because
                // the field is a non-null Boolean; only a missing key maps to false.
                if (__isSkip == null) {
                    throw IllegalArgumentException(
                        "Argument \"isSkip\" of type boolean does not support null values")
                }
            } else {
                __isSkip = false
            }
            return DoctorJoinPracticeFragmentArgs(__isSkip)
        }
    }
}

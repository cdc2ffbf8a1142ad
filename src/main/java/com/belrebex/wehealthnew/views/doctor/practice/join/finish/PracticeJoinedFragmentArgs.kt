/*
 * Holds the single boolean navigation argument isSkip and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isSkip". Both readers fall back to false when the key is absent.
 * Only the SavedStateHandle reader rejects a key that is present but holds null, and it does so by
 * throwing IllegalArgumentException.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join.finish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeJoinedFragmentArgs(
    val isSkip: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSkip", this.isSkip)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSkip", this.isSkip)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeJoinedFragmentArgs {
            bundle.setClassLoader(PracticeJoinedFragmentArgs::class.java.classLoader)
            val __isSkip : Boolean
            // getBoolean also returns false for a missing key, so both branches give the same
            // default here.
            if (bundle.containsKey("isSkip")) {
                __isSkip = bundle.getBoolean("isSkip")
            } else {
                __isSkip = false
            }
            return PracticeJoinedFragmentArgs(__isSkip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeJoinedFragmentArgs {
            val __isSkip : Boolean?
            if (savedStateHandle.contains("isSkip")) {
                // The handle's value is read as a nullable Boolean, because the handle can store a
                // null under this key.
                __isSkip = savedStateHandle["isSkip"]
                if (__isSkip == null) {
                    throw IllegalArgumentException("Argument \"isSkip\" of type boolean does not support null values")
                }
            } else {
                __isSkip = false
            }
            return PracticeJoinedFragmentArgs(__isSkip)
        }
    }
}

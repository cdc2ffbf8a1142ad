/*
 * Holds the two arguments of the practice-created screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "code" and "isSkip". The to-methods write both keys. The
 * from-methods require both keys and throw IllegalArgumentException when one is absent or code is
 * null, so a round trip gives back an equal instance.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create.finish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeCreatedFragmentArgs(
    val code: String,
    val isSkip: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("code", this.code)
        result.putBoolean("isSkip", this.isSkip)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("code", this.code)
        result.set("isSkip", this.isSkip)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeCreatedFragmentArgs {
            // Set so the Bundle resolves classes through this app's class loader when it reads its
            // contents.
            bundle.classLoader = PracticeCreatedFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val __isSkip : Boolean
            if (bundle.containsKey("isSkip")) {
                // getBoolean cannot return null, so unlike code there is no null check here. A
                // value of another type stored under the key reads as false.
                __isSkip = bundle.getBoolean("isSkip")
            } else {
                throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
            }
            return PracticeCreatedFragmentArgs(__code, __isSkip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeCreatedFragmentArgs {
            val __code : String?
            if (savedStateHandle.contains("code")) {
                __code = savedStateHandle["code"]
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val __isSkip : Boolean?
            if (savedStateHandle.contains("isSkip")) {
                // The handle stores boxed values, so a key that is present but holds null is
                // rejected here, unlike on the Bundle path, where a null boolean cannot occur.
                __isSkip = savedStateHandle["isSkip"]
                if (__isSkip == null) {
                    throw IllegalArgumentException("Argument \"isSkip\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
            }
            return PracticeCreatedFragmentArgs(__code, __isSkip)
        }
    }
}

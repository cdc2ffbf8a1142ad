/*
 * Carries the one required Long argument "id" for the health team card screen, converting it
 * between a typed object, a Bundle and a SavedStateHandle under the same key. The two companion
 * readers reject a missing key with IllegalArgumentException, so whoever opens this screen has to
 * put "id".
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardHealthTeamFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same "id" key that fromSavedStateHandle checks, so a handle from here reads
        // back without error.
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardHealthTeamFragmentArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.classLoader = CardHealthTeamFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CardHealthTeamFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CardHealthTeamFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // A key that is present can still map to null if it was set that way, and that is
                // rejected because id is a non-null Long.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CardHealthTeamFragmentArgs(__id)
        }
    }
}

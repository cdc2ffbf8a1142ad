/*
 * Converts a single required Long chat argument, id, between a typed value and either a navigation
 * Bundle or a SavedStateHandle. Both writers and both readers use the key "id", so the two sides
 * must agree on that key.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.chats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PatientChatFragmentArgs(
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
        fun fromBundle(bundle: Bundle): PatientChatFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PatientChatFragmentArgs::class.java.classLoader
            val __id : Long
            // getLong would return 0 for an absent key, so containsKey is what tells a missing id
            // apart from a real id of 0; a missing id throws because no default exists.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientChatFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientChatFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // A SavedStateHandle can store null under a key, so the key being present does not
                // guarantee a value.
                __id = savedStateHandle["id"]
                // A stored null is rejected because id is a non-nullable Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientChatFragmentArgs(__id)
        }
    }
}

/*
 * Carries two required string arguments, npi and dea, between navigation destinations and converts
 * them to and from a Bundle or a SavedStateHandle. Both readers in the companion throw
 * IllegalArgumentException when a key is absent or holds null, so any instance they return has two
 * non-null values. The writers use the same "npi" and "dea" keys the readers look up, so a bundle
 * made by toBundle and read back by fromBundle gives an equal instance.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Generated class from navigation. Makes it easy to access arguments.
 */
data class ChooseActionDialogArgs(
    val npi: String,
    val dea: String,
) : NavArgs {

    //region Companion
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseActionDialogArgs {
            // The class loader is set on the bundle before anything is read from it, so values are
            // unparcelled with this class's loader.
            bundle.classLoader = ChooseActionDialogArgs::class.java.classLoader
            val __npi : String?
            if (bundle.containsKey("npi")) {
                // The key can be present and still map to null, so presence alone is not enough
                // and the value is checked again.
                __npi = bundle.getString("npi")
                if (__npi == null) {
                    throw IllegalArgumentException("Argument \"npi\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"npi\" is missing and does not have an android:defaultValue")
            }
            // dea is checked only after npi passes, so when both keys are missing the npi error is
            // the one thrown.
            val __dea : String?
            if (bundle.containsKey("dea")) {
                __dea = bundle.getString("dea")
                if (__dea == null) {
                    throw IllegalArgumentException("Argument \"dea\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dea\" is missing and does not have an android:defaultValue")
            }
            return ChooseActionDialogArgs(__npi, __dea)
        }

        /**
         * Mirrors fromBundle, but reads from a SavedStateHandle and needs no class loader; its
         * null messages have no trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseActionDialogArgs {
            val __npi : String?
            if (savedStateHandle.contains("npi")) {
                __npi = savedStateHandle["npi"]
                if (__npi == null) {
                    throw IllegalArgumentException("Argument \"npi\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"npi\" is missing and does not have an android:defaultValue")
            }
            val __dea : String?
            if (savedStateHandle.contains("dea")) {
                __dea = savedStateHandle["dea"]
                if (__dea == null) {
                    throw IllegalArgumentException("Argument \"dea\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dea\" is missing and does not have an android:defaultValue")
            }
            return ChooseActionDialogArgs(__npi, __dea)
        }
    }
    //endregion

    //region Methods
    fun toBundle(): Bundle {
        // Writes under the keys fromBundle reads, so a round trip keeps both values.
        return Bundle().apply {
            putString("npi", this@ChooseActionDialogArgs.npi)
            putString("dea", this@ChooseActionDialogArgs.dea)
        }
    }

    /**
     * Builds a new handle holding only these two entries rather than writing into an existing one.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("npi", this@ChooseActionDialogArgs.npi)
            set("dea", this@ChooseActionDialogArgs.dea)
        }
    }
    //endregion

}

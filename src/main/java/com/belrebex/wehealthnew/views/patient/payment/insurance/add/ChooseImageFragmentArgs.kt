/*
 * Holds the three arguments of the choose-image screen and converts them to and from a Bundle and
 * a SavedStateHandle under the keys "companyId", "insurance" and "state". Reading requires all
 * three keys to be present and throws IllegalArgumentException otherwise. insurance must also be
 * non-null, while state may hold null. companyId, being an Int, cannot be null when read back from
 * a SavedStateHandle.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseImageFragmentArgs(
    val companyId: Int,
    val insurance: String,
    val state: String?
) : NavArgs {
    /**
     * All three keys are always written, a null state included, so a round trip through fromBundle
     * succeeds.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("companyId", this.companyId)
        result.putString("insurance", this.insurance)
        result.putString("state", this.state)
        return result
    }

    /**
     * Mirrors toBundle; companyId is stored boxed as an Int.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("companyId", this.companyId)
        result.set("insurance", this.insurance)
        result.set("state", this.state)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseImageFragmentArgs {
            // The values here are only an Int and Strings, so the class loader is set only to
            // match the other argument readers.
            bundle.classLoader = ChooseImageFragmentArgs::class.java.classLoader
            val __companyId : Int
            if (bundle.containsKey("companyId")) {
                // getInt is only reached after containsKey succeeds, so its 0 fallback for a
                // missing key never applies.
                __companyId = bundle.getInt("companyId")
            } else {
                throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
            }
            val __insurance : String?
            if (bundle.containsKey("insurance")) {
                // getString returns null when the key holds null; insurance is declared non-null,
                // so that case is rejected just below.
                __insurance = bundle.getString("insurance")
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            val __state : String?
            if (bundle.containsKey("state")) {
                // A null state is accepted as long as the key exists.
                __state = bundle.getString("state")
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            return ChooseImageFragmentArgs(__companyId, __insurance, __state)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChooseImageFragmentArgs {
            // Values in a SavedStateHandle are boxed, so companyId is read as Int? and a stored
            // null is rejected explicitly.
            val __companyId : Int?
            if (savedStateHandle.contains("companyId")) {
                __companyId = savedStateHandle["companyId"]
                if (__companyId == null) {
                    throw IllegalArgumentException("Argument \"companyId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
            }
            val __insurance : String?
            if (savedStateHandle.contains("insurance")) {
                __insurance = savedStateHandle["insurance"]
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            val __state : String?
            if (savedStateHandle.contains("state")) {
                // As in fromBundle, a present key holding null gives state = null.
                __state = savedStateHandle["state"]
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            return ChooseImageFragmentArgs(__companyId, __insurance, __state)
        }
    }
}

/*
 * Holds the single required UserVaccine argument of the prevention info dialog and moves it into
 * and out of a Bundle or SavedStateHandle under the key "vaccine". Here the vaccine is non-null,
 * so both from* factories reject a missing key and a stored null with IllegalArgumentException.
 * The value is stored as Parcelable when UserVaccine implements it, otherwise as Serializable. Any
 * other type raises UnsupportedOperationException in every method.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import java.io.Serializable

data class PreventionInfoDialogArgs(
    val vaccine: UserVaccine
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable takes precedence over Serializable. The casts are non-null because the
        // property can never hold null.
        if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.putParcelable("vaccine", this.vaccine as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.putSerializable("vaccine", this.vaccine as Serializable)
        } else {
            throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same check order as toBundle, so both stores hold the vaccine in the same form.
        if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.set("vaccine", this.vaccine as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.set("vaccine", this.vaccine as Serializable)
        } else {
            throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreventionInfoDialogArgs {
            // The class loader lets the Bundle resolve the UserVaccine class while unparcelling
            // the value.
            bundle.classLoader = PreventionInfoDialogArgs::class.java.classLoader
            val __vaccine : UserVaccine?
            if (bundle.containsKey("vaccine")) {
                if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                    // A value of another type under the key makes this cast throw
                    // ClassCastException. A stored null passes the cast and is caught by the check
                    // below.
                    __vaccine = bundle.get("vaccine") as UserVaccine?
                    if (__vaccine == null) {
                        throw IllegalArgumentException("Argument \"vaccine\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vaccine\" is missing and does not have an android:defaultValue")
            }
            return PreventionInfoDialogArgs(__vaccine)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreventionInfoDialogArgs {
            val __vaccine : UserVaccine?
            if (savedStateHandle.contains("vaccine")) {
                if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                    // contains has already confirmed the key exists, so a null here can only mean
                    // a null was stored explicitly.
                    __vaccine = savedStateHandle["vaccine"]
                    if (__vaccine == null) {
                        throw IllegalArgumentException("Argument \"vaccine\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vaccine\" is missing and does not have an android:defaultValue")
            }
            // __vaccine is smart-cast to non-null here because both null paths above throw.
            return PreventionInfoDialogArgs(__vaccine)
        }
    }
}

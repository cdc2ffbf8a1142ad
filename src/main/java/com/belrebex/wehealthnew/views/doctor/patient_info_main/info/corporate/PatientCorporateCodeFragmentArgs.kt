/*
 * Carries the navigation arguments for a screen: a required Long id and an optional
 * PatientCorporateCode info. toBundle and toSavedStateHandle write them under the keys "id" and
 * "info", and fromBundle and fromSavedStateHandle read them back under the same keys, so the key
 * strings in the writers and readers must match. Each path checks at runtime whether
 * PatientCorporateCode is Parcelable or Serializable to decide how info is stored or accepted.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientCorporateCode
import java.io.Serializable

/**
 * id has no default and must always be present when reading; info defaults to null.
 */
data class PatientCorporateCodeFragmentArgs(
    public val id: Long,
    public val info: PatientCorporateCode? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // Parcelable is tested first, so a type implementing both is stored as Parcelable; if it
        // implements neither, "info" is left out of the bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
            result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
            result.putSerializable("info", this.info as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The id goes in boxed, which is why fromSavedStateHandle has to check it for null.
        result.set("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
            result.set("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
            result.set("info", this.info as Serializable?)
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PatientCorporateCodeFragmentArgs {
            // Sets the class loader on the bundle so a Parcelable info can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(PatientCorporateCodeFragmentArgs::class.java.classLoader)
            val __id : Long
            // A missing id is an error because it has no default value.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __info : PatientCorporateCode?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(PatientCorporateCode::class.java) ||
                    Serializable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
                    // A null stored under "info" reads back as null info.
                    __info = bundle.get("info") as PatientCorporateCode?
                } else {
                    // Reading throws here even though writing the same type just skips the key.
                    throw UnsupportedOperationException(PatientCorporateCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same as the constructor default.
                __info = null
            }
            return PatientCorporateCodeFragmentArgs(__id, __info)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientCorporateCodeFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // A SavedStateHandle can hold a key whose value is null, so presence and non-null
                // are checked separately.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __info : PatientCorporateCode?
            if (savedStateHandle.contains("info")) {
                if (Parcelable::class.java.isAssignableFrom(PatientCorporateCode::class.java) ||
                    Serializable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
                    __info = savedStateHandle["info"]
                } else {
                    throw UnsupportedOperationException(PatientCorporateCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, a missing "info" key becomes null.
                __info = null
            }
            return PatientCorporateCodeFragmentArgs(__id, __info)
        }
    }
}

/*
 * Holds the two arguments of the edit prevention dialog, a Long id and an optional UserVaccine. It
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "id" and "vaccine". The
 * to* methods always write both keys. The from* factories read them back and throw
 * IllegalArgumentException when either key is absent, so values written by one pair are read back
 * by the other. The vaccine is stored as Parcelable when UserVaccine implements it, otherwise as
 * Serializable, and any other type raises UnsupportedOperationException.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import java.io.Serializable

data class EditPreventionDialogArgs(
    val id: Long, val vaccine: UserVaccine?
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // Parcelable is checked first, so a UserVaccine implementing both interfaces is stored as
        // Parcelable. The test is on the class, not the value, so a null vaccine is still written
        // under "vaccine" as a null entry rather than left out.
        if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.putParcelable("vaccine", this.vaccine as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.putSerializable("vaccine", this.vaccine as Serializable?)
        } else {
            throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.set("vaccine", this.vaccine as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
            result.set("vaccine", this.vaccine as Serializable?)
        } else {
            throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPreventionDialogArgs {
            // Giving the Bundle this class's loader lets it find the UserVaccine class when the
            // stored value is unparcelled on get.
            bundle.classLoader = EditPreventionDialogArgs::class.java.classLoader
            val __id : Long
            // "id" has no default, so a Bundle without it is rejected here rather than yielding 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __vaccine : UserVaccine?
            if (bundle.containsKey("vaccine")) {
                if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                    // get returns whichever form was stored. The cast to UserVaccine? lets a
                    // stored null through but throws ClassCastException if another type sits under
                    // the key.
                    __vaccine = bundle.get("vaccine") as UserVaccine?
                } else {
                    throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vaccine\" is missing and does not have an android:defaultValue")
            }
            return EditPreventionDialogArgs(__id, __vaccine)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPreventionDialogArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key that is present but holds null is rejected separately from a missing key,
                // because id is a non-null Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __vaccine : UserVaccine?
            if (savedStateHandle.contains("vaccine")) {
                if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                    __vaccine = savedStateHandle["vaccine"]
                } else {
                    throw UnsupportedOperationException(UserVaccine::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vaccine\" is missing and does not have an android:defaultValue")
            }
            // __id is smart-cast to Long here because every path that leaves it null has already
            // thrown.
            return EditPreventionDialogArgs(__id, __vaccine)
        }
    }
}

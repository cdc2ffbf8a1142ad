/*
 * Carries the four arguments of the note-editing dialog (an optional DiagnoseNote, two flags and a
 * diagnose id) and converts them to and from a Bundle or a SavedStateHandle under the fixed keys
 * "note", "isEdit", "isInitial" and "diagnoseId". The instance methods write those keys, and the
 * companion factories read the same keys back to rebuild the data class, so a key renamed on one
 * side must be renamed on the other. Each reader treats every key as required and throws
 * IllegalArgumentException when one is absent. The note is stored as Parcelable or Serializable
 * depending on which interface DiagnoseNote implements, and if it implements neither,
 * UnsupportedOperationException is thrown.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import java.io.Serializable

/**
 * Implements NavArgs so the navigation component can hand these values to the dialog; note may be
 * null, while the other three are primitives that always carry a value.
 */
data class EditNoteDialogArgs(
    val note: DiagnoseNote?,
    val isEdit: Boolean,
    val isInitial: Boolean,
    val diagnoseId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a note type implementing both interfaces is stored with
        // putParcelable; a null note still writes the key, which lets fromBundle find it.
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
            result.putParcelable("note", this.note as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
            result.putSerializable("note", this.note as Serializable?)
        } else {
            throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The primitive values are written unconditionally, so a bundle from toBundle always holds
        // all four keys and round-trips through fromBundle; for example isEdit=true,
        // isInitial=false, diagnoseId=42 come back unchanged.
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isInitial", this.isInitial)
        result.putLong("diagnoseId", this.diagnoseId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle key for key, with the same preference for Parcelable, so
        // fromSavedStateHandle can read the handle back.
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
            result.set("note", this.note as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
            result.set("note", this.note as Serializable?)
        } else {
            throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isEdit", this.isEdit)
        result.set("isInitial", this.isInitial)
        result.set("diagnoseId", this.diagnoseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNoteDialogArgs {
            // Setting the class loader before reading lets the bundle unparcel the note's class;
            // reading a custom Parcelable without it can fail.
            bundle.classLoader = EditNoteDialogArgs::class.java.classLoader
            val __note : DiagnoseNote?
            if (bundle.containsKey("note")) {
                if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
                        Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    __note = bundle.get("note") as DiagnoseNote?
                } else {
                    throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            val __isEdit : Boolean
            // getBoolean and getLong return false or 0 for absent keys, so containsKey is checked
            // first to tell a real false or 0 from a missing argument.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
            }
            val __isInitial : Boolean
            if (bundle.containsKey("isInitial")) {
                __isInitial = bundle.getBoolean("isInitial")
            } else {
                throw IllegalArgumentException("Required argument \"isInitial\" is missing and does not have an android:defaultValue")
            }
            val __diagnoseId : Long
            if (bundle.containsKey("diagnoseId")) {
                __diagnoseId = bundle.getLong("diagnoseId")
            } else {
                throw IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
            }
            return EditNoteDialogArgs(__note,__isEdit,__isInitial,__diagnoseId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditNoteDialogArgs {
            val __note : DiagnoseNote?
            if (savedStateHandle.contains("note")) {
                if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
                        Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    __note = savedStateHandle.get<DiagnoseNote?>("note")
                } else {
                    throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            // SavedStateHandle returns boxed values, so besides the presence check each primitive
            // is checked for an explicit null, which a key stored with a null value would yield.
            val __isEdit : Boolean?
            if (savedStateHandle.contains("isEdit")) {
                __isEdit = savedStateHandle["isEdit"]
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
            }
            val __isInitial : Boolean?
            if (savedStateHandle.contains("isInitial")) {
                __isInitial = savedStateHandle["isInitial"]
                if (__isInitial == null) {
                    throw IllegalArgumentException("Argument \"isInitial\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isInitial\" is missing and does not have an android:defaultValue")
            }
            val __diagnoseId : Long?
            if (savedStateHandle.contains("diagnoseId")) {
                __diagnoseId = savedStateHandle["diagnoseId"]
                if (__diagnoseId == null) {
                    throw IllegalArgumentException("Argument \"diagnoseId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
            }
            // By this point all three boxed values have passed their null checks, so Kotlin
            // smart-casts them to the non-null constructor parameter types.
            return EditNoteDialogArgs(__note,__isEdit,__isInitial,__diagnoseId)
        }
    }
}

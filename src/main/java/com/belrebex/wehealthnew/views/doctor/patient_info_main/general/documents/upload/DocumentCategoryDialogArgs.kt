/*
 * Holds the category dialog's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle. isFilter and patientId are required, while selected is optional and defaults
 * to null. The writers store selected as Parcelable or Serializable, chosen at runtime by checking
 * which interface DocumentCategoryItem implements. The readers throw when a required key is
 * missing or null, or when selected is present but the item type implements neither interface.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import java.io.Serializable

data class DocumentCategoryDialogArgs(
    val isFilter: Boolean,
    val patientId: Long,
    val selected: DocumentCategoryItem? = null
) : NavArgs {
    /**
     * Each branch casts selected to an interface that DocumentCategoryItem may not implement, and
     * the suppression silences the warning on that cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If DocumentCategoryItem implements neither interface, selected is not written at all,
        // and a later read returns null for it.
        if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
            result.putParcelable("selected", this.selected as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
            result.putSerializable("selected", this.selected as Serializable?)
        }
        result.putBoolean("isFilter", this.isFilter)
        result.putLong("patientId", this.patientId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
            result.set("selected", this.selected as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
            result.set("selected", this.selected as Serializable?)
        }
        result.set("isFilter", this.isFilter)
        result.set("patientId", this.patientId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentCategoryDialogArgs {
            // The bundle gets this class's loader so a stored item can be rebuilt when it is read.
            bundle.setClassLoader(DocumentCategoryDialogArgs::class.java.classLoader)
            val __selected : DocumentCategoryItem?
            if (bundle.containsKey("selected")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
                    __selected = bundle.get("selected") as DocumentCategoryItem?
                } else {
                    throw UnsupportedOperationException(DocumentCategoryItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selected = null
            }
            // The presence check is needed because getBoolean returns false for a missing key,
            // which would otherwise pass silently as a real value.
            if (!bundle.containsKey("isFilter")) {
                throw IllegalArgumentException("Required argument \"isFilter\" is missing and does not have an android:defaultValue")
            }
            val __isFilter : Boolean = bundle.getBoolean("isFilter")
            // getLong returns 0 for a missing key, so the absence is caught here first.
            if (!bundle.containsKey("patientId")) {
                throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
            }
            val __patientId : Long = bundle.getLong("patientId")
            return DocumentCategoryDialogArgs(__isFilter, __patientId, __selected)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentCategoryDialogArgs {
            val __selected : DocumentCategoryItem?
            if (savedStateHandle.contains("selected")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
                    __selected = savedStateHandle.get<DocumentCategoryItem?>("selected")
                } else {
                    throw UnsupportedOperationException(DocumentCategoryItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selected = null
            }
            if (!savedStateHandle.contains("isFilter")) {
                throw IllegalArgumentException("Required argument \"isFilter\" is missing and does not have an android:defaultValue")
            }
            // A SavedStateHandle can hold null under a present key, so each required value is
            // checked a second time after reading.
            val __isFilter : Boolean? = savedStateHandle.get<Boolean?>("isFilter")
            if (__isFilter == null) {
                throw IllegalArgumentException("Argument \"isFilter\" of type boolean does not support null values")
            }
            if (!savedStateHandle.contains("patientId")) {
                throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
            }
            val __patientId : Long? = savedStateHandle.get<Long?>("patientId")
            if (__patientId == null) {
                throw IllegalArgumentException("Argument \"patientId\" of type long does not support null values")
            }
            return DocumentCategoryDialogArgs(__isFilter, __patientId, __selected)
        }
    }
}

/*
 * Builds the navigation actions that lead away from the all-documents screen. Each companion
 * factory returns a private NavDirections value that holds the action's resource id and packs its
 * parameters into a Bundle. The document-category dialog receives a filter flag, a patient id and
 * an optional selected category. The image screen receives an image string. The upload dialog
 * receives patient, document and category details plus a hide flag. The private constructor leaves
 * the companion functions as the only way to create these actions.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import java.io.Serializable

class AllDocumentsFragmentDirections private constructor() {
    private data class ToDocumentCategoryDialog(
        val isFilter: Boolean,
        val patientId: Long,
        val selected: DocumentCategoryItem? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_documentCategoryDialog

        /**
         * A new Bundle is built on every access, so changes made to a returned bundle do not carry
         * over to later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The selected category is stored as a Parcelable if its class implements
                // Parcelable, and otherwise as a Serializable. If the class implements neither,
                // "selected" is left out of the bundle entirely.
                if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
                    result.putParcelable("selected", this.selected as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
                    result.putSerializable("selected", this.selected as Serializable?)
                }
                result.putBoolean("isFilter", this.isFilter)
                result.putLong("patientId", this.patientId)
                return result
            }
    }

    private data class ToImageFragment(
        val image: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_imageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("image", this.image)
                return result
            }
    }

    private data class ToUploadDocumentDialog(
        val patientId: Long,
        val id: Long,
        val file: String?,
        val type: String?,
        val hide: Boolean,
        val categoryId: Int,
        val categoryName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.to_uploadDocumentDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("patientId", this.patientId)
                result.putLong("id", this.id)
                // The values for file, type and categoryName may be null, and putString stores
                // that null under its key instead of omitting the key.
                result.putString("file", this.file)
                result.putString("type", this.type)
                result.putBoolean("hide", this.hide)
                result.putInt("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                return result
            }
    }

    companion object {
        fun toDocumentCategoryDialog(
            isFilter: Boolean,
            patientId: Long,
            selected: DocumentCategoryItem? = null
        ): NavDirections = ToDocumentCategoryDialog(isFilter, patientId, selected)

        fun toImageFragment(image: String): NavDirections = ToImageFragment(image)

        fun toUploadDocumentDialog(
            patientId: Long,
            id: Long,
            file: String?,
            type: String?,
            hide: Boolean,
            categoryId: Int,
            categoryName: String?
        ): NavDirections = ToUploadDocumentDialog(patientId, id, file, type, hide, categoryId,
                categoryName)
    }
}

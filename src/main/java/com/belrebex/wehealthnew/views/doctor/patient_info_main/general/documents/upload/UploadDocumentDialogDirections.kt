/*
 * Builds the navigation actions that leave the upload document dialog. One action goes to the file
 * type dialog with no arguments. The other goes to the document category dialog and carries a
 * filter flag, a patient id and an optional selected category. The constructor is private, so
 * callers only use the companion factories.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import java.io.Serializable

class UploadDocumentDialogDirections private constructor() {
  private data class ToDocumentCategoryDialog(
    val isFilter: Boolean,
    val patientId: Long,
    val selected: DocumentCategoryItem? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_documentCategoryDialog

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // The storage method for selected is chosen by checking at runtime whether
        // DocumentCategoryItem is Parcelable or Serializable. If it is neither, no selected key is
        // written. A null selected is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
          __result.putParcelable("selected", this.selected as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategoryItem::class.java)) {
          __result.putSerializable("selected", this.selected as Serializable?)
        }
        __result.putBoolean("isFilter", this.isFilter)
        __result.putLong("patientId", this.patientId)
        return __result
      }
  }

  companion object {
    fun toFileTypeDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_fileTypeDialog)

    /**
     * When selected is omitted, it is stored as null rather than being left out.
     */
    fun toDocumentCategoryDialog(
      isFilter: Boolean,
      patientId: Long,
      selected: DocumentCategoryItem? = null
    ): NavDirections = ToDocumentCategoryDialog(isFilter, patientId, selected)
  }
}

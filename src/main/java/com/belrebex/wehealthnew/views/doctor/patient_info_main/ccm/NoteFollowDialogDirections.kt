/*
 * Builds the action from the follow dialog to the edit-note dialog. It uses the same action id and
 * argument keys as the all-notes dialog's action, so both actions produce bundles of one layout.
 * Only toEditNoteDialog can create it, since the constructor and the data class are private.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DiagnoseNote

import java.io.Serializable

class NoteFollowDialogDirections private constructor() {
  private data class ToEditNoteDialog(
    val note: DiagnoseNote?,
    val isEdit: Boolean,
    val isInitial: Boolean,
    val diagnoseId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_editNoteDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
        result.putParcelable("note", this.note as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
        result.putSerializable("note", this.note as Serializable?)
      } else {
        throw UnsupportedOperationException(DiagnoseNote::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isEdit", this.isEdit)
      result.putBoolean("isInitial", this.isInitial)
      result.putLong("diagnoseId", this.diagnoseId)
      return result
    }
  }

  companion object {
    fun toEditNoteDialog(
      note: DiagnoseNote?,
      isEdit: Boolean,
      isInitial: Boolean,
      diagnoseId: Long
    ): NavDirections = ToEditNoteDialog(note, isEdit, isInitial, diagnoseId)
  }
}

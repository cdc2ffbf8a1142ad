/*
 * Builds the navigation action from the note detail screen to the edit note dialog.
 * toEditNoteDialog wraps its four values in a private NavDirections whose action id is
 * R.id.to_editNoteDialog. Its argument Bundle is rebuilt on each read, using the same
 * Parcelable-then-Serializable choice as the Args class.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import java.io.Serializable

public class NoteDetailFragmentDirections private constructor() {
  /**
   * Private, so callers can only obtain it through toEditNoteDialog; note is nullable here, unlike
   * in NoteDetailFragmentArgs.
   */
  private data class ToEditNoteDialog(
    public val note: DiagnoseNote?,
    public val isEdit: Boolean,
    public val isInitial: Boolean,
    public val diagnoseId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editNoteDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          // A null note is written as a null value under "note" rather than leaving the key out.
          result.putParcelable("note", this.note as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          result.putSerializable("note", this.note as Serializable?)
        } else {
          throw UnsupportedOperationException(DiagnoseNote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys isEdit, isInitial and diagnoseId carry the flags and id exactly as passed, with
        // no defaults applied.
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isInitial", this.isInitial)
        result.putLong("diagnoseId", this.diagnoseId)
        return result
      }
  }

  public companion object {
    public fun toEditNoteDialog(
      note: DiagnoseNote?,
      isEdit: Boolean,
      isInitial: Boolean,
      diagnoseId: Long,
    ): NavDirections = ToEditNoteDialog(note, isEdit, isInitial, diagnoseId)
  }
}

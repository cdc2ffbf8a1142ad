/*
 * Builds the navigation action from the patient notes screen to the add-note dialog. The action
 * packs the patient id, an edit flag and an optional note into the Bundle that navigation reads
 * through actionId and arguments.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Note
import java.io.Serializable

class PatientNotesFragmentDirections private constructor() {
    companion object {
        fun actionPatientNotesFragmentToAddNoteDialog(
            id: Long,
            isEdit: Boolean,
            note: Note? = null
        ) : NavDirections = ActionPatientNotesFragmentToAddNoteDialog(id, isEdit, note)

    }

    private data class ActionPatientNotesFragmentToAddNoteDialog(
        val id: Long,
        val isEdit: Boolean,
        val note: Note? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_patientNotesFragment_to_addNoteDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                result.putBoolean("is_edit", this.isEdit)
                // Note's runtime type decides how it is stored: as a Parcelable if Note implements
                // Parcelable, otherwise as a Serializable. If Note is neither, no "note" entry is
                // written. A null note is still put under the key.
                if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
                    result.putParcelable("note", this.note as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
                    result.putSerializable("note", this.note as Serializable?)
                }
                return result
            }
    }
}

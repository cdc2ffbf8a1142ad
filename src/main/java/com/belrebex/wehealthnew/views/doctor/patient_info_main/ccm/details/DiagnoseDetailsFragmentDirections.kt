/*
 * Builds the navigation actions that leave the diagnose details screen, one per destination, each
 * pairing a fixed action id from R.id with a Bundle of its arguments. Callers use only the
 * companion factories, which return the private data classes typed as plain NavDirections. The
 * navigation component then reads actionId and arguments to reach the destinations named by
 * to_noteDetailFragment, to_noteAllDialog and to_noteFollowDialog.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DiagnoseDetailsFragmentDirections private constructor() {
    private data class ToNoteDetailFragment(
        val note: DiagnoseNote,
        val doctorId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_noteDetailFragment

        /**
         * A new Bundle is built on each read of arguments, so changes made to a returned Bundle
         * are not kept. The receiving screen must read the doctor id under the key "doctor_id",
         * not "doctorId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // DiagnoseNote goes in as Parcelable when its class implements it, else as
                // Serializable. If it implements neither, the getter throws
                // UnsupportedOperationException when navigation reads the arguments.
                if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    result.putParcelable("note", this.note as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    result.putSerializable("note", this.note as Serializable)
                } else {
                    throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("doctor_id", this.doctorId)
                return result
            }
    }

    private data class ToNoteAllDialog(
        val diagnoseId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_noteAllDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("diagnoseId", this.diagnoseId)
                return result
            }
    }

    private data class ToNoteFollowDialog(
        val note: DiagnoseNote,
        val diagnoseId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_noteFollowDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    result.putParcelable("note", this.note as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
                    result.putSerializable("note", this.note as Serializable)
                } else {
                    throw UnsupportedOperationException(DiagnoseNote::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("diagnoseId", this.diagnoseId)
                return result
            }
    }

    companion object {
        /**
         * Each factory only wraps its parameters; the note's type is not checked until the
         * arguments getter runs.
         */
        fun toNoteDetailFragment(note: DiagnoseNote, doctorId: Long): NavDirections =
            ToNoteDetailFragment(note, doctorId)

        fun toNoteAllDialog(diagnoseId: Long): NavDirections =
            ToNoteAllDialog(diagnoseId)

        fun toNoteFollowDialog(note: DiagnoseNote, diagnoseId: Long):
                NavDirections = ToNoteFollowDialog(note, diagnoseId)
    }
}

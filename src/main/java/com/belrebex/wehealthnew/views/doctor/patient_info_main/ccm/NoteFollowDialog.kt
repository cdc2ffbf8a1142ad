/*
 * Shows a full-screen dialog with two choices: the follow button navigates to the edit-note dialog
 * with the received note and diagnose id, and cancel closes the dialog. Its arguments are read
 * lazily from the fragment arguments through NoteFollowDialogArgs.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogDiagnoseNoteFollowBinding

class NoteFollowDialog:
    BaseFullScreenDialog<DialogDiagnoseNoteFollowBinding>() {

  private val args: NoteFollowDialogArgs by navArgs()

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogDiagnoseNoteFollowBinding =
      DialogDiagnoseNoteFollowBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun setupViews() {
    binding.follow.setOnClickListener {
      // Both flags are passed as false, so the edit dialog gets isEdit=false and isInitial=false
      // along with the unchanged note and id.
      findNavController().navigate(
          NoteFollowDialogDirections
              .toEditNoteDialog(
                  args.note,
                  false,
                  false,
                  args.diagnoseId))
    }
    binding.cancelButton.setOnClickListener {
      close()
    }
  }
}

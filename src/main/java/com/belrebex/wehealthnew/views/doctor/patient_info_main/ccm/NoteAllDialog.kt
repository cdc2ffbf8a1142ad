/*
 * Full-screen dialog that receives a diagnoseId navigation argument and offers two actions: open
 * the note editor for that diagnosis, or close.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogDiagnoseNoteFullBinding

class NoteAllDialog : BaseFullScreenDialog<DialogDiagnoseNoteFullBinding>() {
    /**
     * The navArgs delegate resolves the arguments on first access, here when the initial button is
     * tapped.
     */
    private val args: NoteAllDialogArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDiagnoseNoteFullBinding =
        DialogDiagnoseNoteFullBinding.inflate(inflater, container, false)

    // Lifecycle methods -----------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // UI Methods ------------------------------------------------------------------------------------------------------
    override fun setupViews() {
        binding.apply {
            initial.setOnClickListener {
                // Opens the editor with no existing note (null), the flags false and true in that
                // order, and this dialog's diagnoseId, so the editor works on the same diagnosis.
                findNavController().navigate(NoteAllDialogDirections.toEditNoteDialog(null, false, true, args.diagnoseId))
            }
            cancelButton.setOnClickListener { close() }
        }
    }
}

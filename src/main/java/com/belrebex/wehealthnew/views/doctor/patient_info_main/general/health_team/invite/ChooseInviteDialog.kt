/*
 * A full-screen chooser between two invite dialogs. Both buttons navigate with the same patient id
 * and member ids, taken from the chooser's own arguments, and the chooser stays beneath the opened
 * dialog. It waits for a Boolean under the member dialog's key and answers its own caller under
 * its own key.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogChooseInviteBinding
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult

/**
 * Lets the user choose whether to invite a provider or a caregiver into the health team of the
 * patient args.id, and passes a finished invite back to the caller under its own key.
 */
class ChooseInviteDialog : BaseFullScreenDialog<DialogChooseInviteBinding>() {
    /**
     * navArgs reads and parses the arguments on first access; a missing id or members_ids throws
     * then.
     */
    private val args: ChooseInviteDialogArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChooseInviteBinding {
        return DialogChooseInviteBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        // The invite dialogs are reached by destination, since the same dialogs also open from the
        // health team screen with the same arguments.
        binding.provider.setOnClickListener {
            findNavController().navigate(
                R.id.inviteMemberDialog,
                InviteMemberDialogArgs(args.id, args.membersIds).toBundle()
            )
        }
        binding.caregiver.setOnClickListener {
            // membersIds is passed on unchanged, so both invite dialogs see the same current
            // members.
            findNavController().navigate(
                R.id.inviteCaregiverDialog,
                InviteCaregiverDialogArgs(args.id, args.membersIds).toBundle()
            )
        }
        binding.cancelButton.setOnClickListener { close() }
    }

    override fun setupObservers() {
        // Both invite dialogs report under the member dialog's key.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited") {
            // Whatever value arrives, true or false, the caller receives true under the chooser's
            // key.
            setResult(
                "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.ChooseInviteDialog.inited",
                true
            )
        }
    }
}

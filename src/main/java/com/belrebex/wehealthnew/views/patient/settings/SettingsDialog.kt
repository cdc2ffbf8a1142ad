/*
 * Bottom sheet offering two choices, email or password management, where each tap navigates
 * through the generated directions to the matching screen.
 */
package com.belrebex.wehealthnew.views.patient.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.belrebex.wehealthnew.customView.BaseBottomSheetDialogFragment
import com.belrebex.wehealthnew.databinding.DialogActionPatientSettingsBinding

/**
 * Dialog where the user can choose to change email or password
 */
class SettingsDialog : BaseBottomSheetDialogFragment<DialogActionPatientSettingsBinding>() {

    /**
     * Passes false for attach, so the inflated root comes back unattached to the container.
     */
    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogActionPatientSettingsBinding {
        return DialogActionPatientSettingsBinding.inflate(inflater, container, false)
    }

    /**
     * Calls super first so the base setup runs before the listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Each tap navigates with this dialog's nav controller, so both action ids must exist in the
     * graph that hosts this dialog.
     */
    private fun setupViews() {
        binding.email.setOnClickListener {
            val action = SettingsDialogDirections.toEmailManageFragment()
            findNavController().navigate(action)
        }
        binding.password.setOnClickListener {
            val action = SettingsDialogDirections.toPasswordManageFragment()
            findNavController().navigate(action)
        }
    }
}

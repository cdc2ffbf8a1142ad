/*
 * Bottom sheet opened from doctor settings that offers two choices, email and password. Each
 * choice navigates through SettingsDialogDirections to its management screen.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.customView.BaseBottomSheetDialogFragment
import com.belrebex.wehealthnew.databinding.DialogActionSettingsBinding

class SettingsDialog: BaseBottomSheetDialogFragment<DialogActionSettingsBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogActionSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click listeners are wired only after the base class has finished its own view setup.
        setupViews()

    }

    private fun setupViews() {

        with(binding) {

            // navigate uses this dialog's controller, so both action ids must be valid from the
            // dialog's destination in the graph; otherwise navigation throws.
            email.setOnClickListener { findNavController().navigate(SettingsDialogDirections.toEmailManageFragment()) }

            password.setOnClickListener { findNavController().navigate(SettingsDialogDirections.toPasswordManageFragment()) }

        }

    }
}

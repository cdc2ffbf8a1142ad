/*
 * Offers three choices from the license settings: open the add-license screen, open the NPI/DEA
 * edit screen, or close. The edit choice forwards the npi and dea values this dialog received as
 * navigation arguments. The class only navigates and changes no data itself.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogChooseLicenseActionBinding

class ChooseActionDialog : BaseFullScreenDialog<DialogChooseLicenseActionBinding>() {
    private val args by navArgs<ChooseActionDialogArgs>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChooseLicenseActionBinding {
        return DialogChooseLicenseActionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        binding.add.setOnClickListener {
            val action =
                ChooseActionDialogDirections.toAddLicensesDialog()
            findNavController().navigate(action)
        }
        binding.edit.setOnClickListener {
            // args is read at click time, so the arguments must hold npi and dea by then.
            // Navigation goes to the edit dialog with those values.
            val action = ChooseActionDialogDirections.toEditNPIDEADialog(
                args.npi,
                args.dea
            )
            findNavController().navigate(action)
        }
        binding.cancelButton.setOnClickListener { close() }
    }
}

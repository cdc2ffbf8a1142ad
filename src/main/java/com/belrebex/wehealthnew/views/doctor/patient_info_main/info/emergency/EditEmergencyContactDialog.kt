/*
 * Full-screen dialog that edits a patient's emergency contact: name, phone number with country
 * code, and relationship. On creation it fills the fields from the optional info argument, sets
 * the view model's patientId from the id argument, and refills the fields whenever the view
 * model's observed info emits. Save runs in order: isEmergencySame must return false, then
 * isEmergencyValid must pass, reporting failures through showValidationError, then saveEmergency
 * runs with onSave as its callback.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditEmergencyContactBinding
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key under which onSave posts true.
 */
const val ARG_EDIT_EMERGENCY_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency.EditEmergencyContactDialog.edit"

class EditEmergencyContactDialog : BaseFullScreenDialog<DialogEditEmergencyContactBinding>() {
    private val viewModel: EditPatientInfoViewModel by viewModel()

    private val args: EditEmergencyContactDialogArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogEditEmergencyContactBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are installed before the argument values are written, so the initial setText
        // calls already pass through them.
        setListeners()
        setupObservers()

        args.info?.let { setDataToView(it) }
        viewModel.patientId = args.id
    }

    override fun setupObservers() {
        viewModel.observeInfo(
            owner = viewLifecycleOwner,
            observer = { setDataToView(it) },
            onError = { showError(it) }
        )
    }

    /**
     * A null info clears all three fields, because each setter receives null.
     */
    private fun setDataToView(info: PatientInfo?) {
        binding.contactName.setText(info?.emergencyContactName)
        PhoneUtils.setPhoneNumber(binding.contactPhone, info?.emergencyContactPhoneNumber)
        binding.relationship.setText(info?.emergencyContactRelationship)
    }

    private fun setListeners() {
        binding.apply {
            contactName.onTextChanged { _, _, _, _ -> contactName.disableError() }
            // Each validation outcome from PhoneUtils is stored on the view model rather than
            // acted on here.
            PhoneUtils.initFormattingAndValidation(binding.contactPhone) {
                viewModel.contactPhoneValidation = it
            }
            // Cancelling leaves without posting any result.
            cancel.setOnClickListener { findNavController().popBackStack() }
            save.setOnClickListener { save() }
        }
    }

    /**
     * Empty text becomes null, so "" and a missing value are compared and saved the same way;
     * whitespace is not trimmed, so " " stays " ".
     */
    private val contactNameText: String? get() = binding.contactName.text?.takeIf { it.isNotEmpty() }?.toString()
    /**
     * The country code is always sent, even when the number field is empty.
     */
    private val contactPhoneCC: String get() = binding.contactPhone.countryCode
    private val contactPhoneText: String? get() = binding.contactPhone.text?.takeIf { it.isNotEmpty() }?.toString()
    private val relationshipText: String? get() = binding.relationship.text?.takeIf { it.isNotEmpty() }?.toString()

    /**
     * isEmergencyValid calls this with one flag per field. Only invalid fields get an error; valid
     * ones are not cleared here, and only contactName clears its error as the user types.
     */
    fun showValidationError(
        contactNameValid: Boolean,
        contactPhoneValid: Boolean,
        contactRelationshipValid: Boolean
    ) {
        if (!contactNameValid) binding.contactName.setError("Invalid name")
        if (!contactPhoneValid) {
            // For example, an empty phone field reads as null here and gets "Field must not be
            // empty".
            binding.contactPhone.setError(
                if (contactPhoneText.isNullOrEmpty()) "Field must not be empty"
                else "Invalid phone number"
            )
        }
        if (!contactRelationshipValid) binding.relationship.setError("Invalid relationship")
    }

    private fun save() {
        // && short-circuits, so unchanged input skips validation, shows no errors and saves
        // nothing, and the dialog stays open.
        if (!viewModel.isEmergencySame(
                contactNameText, contactPhoneCC, contactPhoneText, relationshipText
            ) && viewModel.isEmergencyValid(
                contactNameText, contactPhoneCC, contactPhoneText, relationshipText, ::showValidationError
            )) {
            viewModel.saveEmergency(contactNameText, contactPhoneCC, contactPhoneText, relationshipText, ::onSave)
        }
    }

    /**
     * Passed to saveEmergency as its completion callback; it posts true under
     * ARG_EDIT_EMERGENCY_INFO but does not close the dialog itself.
     */
    fun onSave() {
        setResult(
            ARG_EDIT_EMERGENCY_INFO,
            true
        )
    }
}

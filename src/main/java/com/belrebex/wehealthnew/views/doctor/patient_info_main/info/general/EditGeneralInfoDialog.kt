/*
 * Full-screen dialog that edits a patient's names, gender, prn, birth and death dates and blood
 * type, using EditPatientInfoViewModel for state, validation and saving. On creation it fills the
 * form from args.info and gives viewModel.patientId the id argument. After that, every emission
 * from observeInfo refills the form through the same setDataToView. On save, the current field
 * values are read from the views, checked by isGeneralValid and compared by isGeneralSame, and
 * only valid, changed data reaches saveGeneral. A successful save reports true under EDIT_INTENT.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditGeneralInfoBinding
import com.belrebex.wehealthnew.repository.Gender
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This holds the same string as EDIT_INTENT in the companion object below.
 */
const val ARG_EDIT_GENERAL_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general.EditGeneralInfoDialog.edit"

class EditGeneralInfoDialog : BaseFullScreenDialog<DialogEditGeneralInfoBinding>() {
    private val args: EditGeneralInfoDialogArgs by navArgs()
    private val viewModel: EditPatientInfoViewModel by viewModel()
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogEditGeneralInfoBinding =
        DialogEditGeneralInfoBinding.inflate(inflater, parent, false)

    /**
     * Locale.US fixes the month abbreviations, such as "Mar", whatever the device language is.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    // Current input values, or null when the field is empty
    private val <T> T.firstName get() = binding.firstName.run { if (text?.isNotEmpty() == true) text else null }
    /**
     * These extensions work on any receiver, so inside save() the bare names firstName, gender and
     * the rest resolve to them with the dialog as receiver, and each read takes the view's text at
     * that moment.
     */
    private val <T> T.lastName get() = binding.lastName.run { if (text?.isNotEmpty() == true) text else null }
    /**
     * Only gender is turned into a String. The other text getters return the field's text object
     * itself.
     */
    private val <T> T.gender get() = binding.genderText.run { if (text?.isNotEmpty() == true) text.toString() else null }
    private val <T> T.prn get() = binding.prn.run { if (text?.isNotEmpty() == true) text else null }
    /**
     * Blood has no emptiness check; the getter passes on whatever bloodType.blood holds.
     */
    private val <T> T.blood get() = binding.bloodType.blood

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel.birth must be set before setDataToView runs, because that method formats
        // viewModel.birth for the date label. In the other order the label would show the minus
        // placeholder. The death date is not taken from args, so dodText shows whatever
        // viewModel.death already holds.
        args.info?.let { viewModel.birth = it.dateOfBirth }
        args.info?.let { setDataToView(it) }
        viewModel.patientId = args.id
        setListeners()
        setupObservers()
    }

    override fun setupObservers() {
        // Each emission refills every field, which replaces any edits in the form that have not
        // been saved.
        viewModel.observeInfo(viewLifecycleOwner, ::setDataToView, ::showError)
    }

    private fun setListeners() {
        // Typing in a field clears the error that showValidationError set on that field.
        binding.firstName.onTextChanged { _, _, _, _ -> binding.firstName.disableError() }
        binding.lastName.onTextChanged { _, _, _, _ -> binding.lastName.disableError() }
        binding.prn.onTextChanged { _, _, _, _ -> binding.prn.disableError() }
        binding.dob.setOnClickListener {
            // The callback reads viewModel.birth again for the label, shows the minus placeholder
            // if it is null, and hides the date error.
            viewModel.getDayDialog {
                binding.dobText.text =
                    viewModel.birth?.run { formatter.format(this) } ?: getString(R.string.minus)
                binding.dobError.visibility = View.INVISIBLE
            }.show(childFragmentManager, "date_dialog")
        }
        binding.dateOfDeath.setOnClickListener {
            viewModel.getDodDialog {
                binding.dodText.text =
                    viewModel.death?.run { formatter.format(this) } ?: getString(R.string.minus)
                binding.dodError.visibility = View.INVISIBLE
            }.show(childFragmentManager, "date_death_dialog")
        }
        binding.gender.setOnClickListener { DialogUtils.showGenderDialog(it.context, ::setGender) }

        binding.cancel.setOnClickListener { findNavController().popBackStack() }
        binding.save.setOnClickListener { save() }
    }

    private fun setGender(gen: Gender) {
        binding.genderError.visibility = View.INVISIBLE
        // The enum name is lowercased and only its first character is upper-cased, so a constant
        // named ABC shows as "Abc". This displayed text is what the gender getter later reads at
        // save time.
        binding.genderText.text = gen.name.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    }

    private fun setDataToView(data: PatientInfo) = with(binding) {
        firstName.setText(data.firstName)
        lastName.setText(data.lastName)
        genderText.text = data.gender?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        } ?: getString(R.string.minus)
        prn.setText(data.prn)
        dobText.text = viewModel.birth?.run { formatter.format(this) } ?: getString(R.string.minus)
        dodText.text =
            viewModel.death?.run { formatter.format(this) } ?: getString(R.string.minus)
        bloodType.setBlood(data.bloodType)
    }

    private fun save() {
        // && short-circuits, so isGeneralSame is not called once validation fails. saveGeneral
        // runs only when the data is valid and isGeneralSame returns false. A valid but unchanged
        // form does nothing and shows no message.
        if (viewModel.isGeneralValid(
                firstName,
                lastName,
                gender,
                prn,
                blood,
                ::showValidationError
            ) &&
            !viewModel.isGeneralSame(firstName, lastName, gender, prn, blood)
        ) {
            viewModel.saveGeneral(
                firstName,
                lastName,
                gender,
                prn,
                blood,
                ::onSaved
            )
        }
    }

    /**
     * The flags come from isGeneralValid, and each false flag marks its own field, so several
     * errors can show at once. Blood type has no inline error view, so it gets a toast instead.
     */
    private fun showValidationError(
        isFName: Boolean, isLName: Boolean, isGender: Boolean,
        isPrn: Boolean, isBirth: Boolean, isBlood: Boolean, isDeath: Boolean
    ) = with(binding) {
        if (!isFName) firstName.setError("Invalid first name")
        if (!isLName) lastName.setError("Invalid last name")
        if (!isGender) genderError.setVisible(true)
        if (!isPrn) prn.setError("Invalid prn")
        if (!isBirth) dobError.setVisible(true)
        if (!isDeath) dodError.setVisible(true)
        if (!isBlood) Toast.makeText(context, "Invalid blood type", Toast.LENGTH_SHORT).show()
    }

    private fun onSaved() {
        // Success is reported as true under the EDIT_INTENT key through setResult.
        setResult(EDIT_INTENT, true)
    }

    companion object {
        const val EDIT_INTENT = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general.EditGeneralInfoDialog.edit"
    }
}

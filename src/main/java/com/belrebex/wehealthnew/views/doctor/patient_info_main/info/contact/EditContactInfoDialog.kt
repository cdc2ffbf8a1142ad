/*
 * Shows a full-screen dialog for editing a patient's contact details: phones, email, street, zip,
 * state and city. Fields are filled from the navigation argument and again whenever the view
 * model's observed info arrives. Typing clears that field's error, and a valid zip looks up and
 * fills state and city. On save, unchanged data stops early; otherwise the view model validates
 * the fields, reporting failures back through showValidationError, and saves, after which onSave
 * publishes a result under ARG_EDIT_CONTACT_INFO.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fenmetro.androidzipcodelib.library.ZipResult
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditContactInfoBinding
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.utils.PartialRegexInputFilter
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.ZipCodeUtils
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Key under which onSave publishes true, so the screen that opened this dialog can tell that the
 * contact details were saved.
 */
const val ARG_EDIT_CONTACT_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact.EditContactInfoDialog.edit"

class EditContactInfoDialog : BaseFullScreenDialog<DialogEditContactInfoBinding>() {
    private val viewModel: EditPatientInfoViewModel by viewModel()
    private val args: EditContactInfoDialogArgs by navArgs()
    /**
     * These getters read the live field text on each access and turn empty text into null, so the
     * view model gets null rather than "" for blank fields.
     */
    private val email: String?
        get() = binding.email.text.let { if(it.isNullOrEmpty()) null else binding.email.text }
    private val countryCode: String get() = binding.mobile.countryCode
    private val homeCountryCode: String get() = binding.home.countryCode
    private val phone: String?
        get() = binding.mobile.text.let { if(it.isNullOrEmpty()) null else binding.mobile.text }
    private val home: String?
        get() = binding.home.text.let { if(it.isNullOrEmpty()) null else binding.home.text }
    private val address: String? get() = binding.street.text.let { if(it.isNullOrEmpty()) null else binding.street.text }
    private val zip: String? get() = binding.zip.text.let { if(it.isNullOrEmpty()) null else binding.zip.text }
    private val state: String? get() = binding.state.text.let { if(it.isNullOrEmpty()) null else binding.state.text }
    private val city: String? get() = binding.city.text.let { if(it.isNullOrEmpty()) null else binding.city.text }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogEditContactInfoBinding.inflate(
        inflater, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setupObservers()
        // Argument data is shown at once; a later emission from the observer set up above calls
        // setDataToView again and overwrites the fields.
        args.info?.let(::setDataToView)
        viewModel.patientId = args.id
    }

    override fun setupObservers() {
        viewModel.observeInfo(viewLifecycleOwner, ::setDataToView, ::showError)
    }

    private fun setDataToView(info: PatientInfo?) {
        PhoneUtils.setPhoneNumber(binding.mobile, info?.phoneNumber)
        PhoneUtils.setPhoneNumber(binding.home, info?.homePhoneNumber)

        binding.email.setText(info?.email)
        // The email field can't be edited here, yet its value is still passed to the compare,
        // validate and save calls.
        binding.email.edit.isEnabled = false

        binding.street.setText(info?.address)
        binding.state.setText(info?.state)
        binding.city.setText(info?.city)
        binding.zip.setText(info?.zip)
    }

    private fun setListeners() {
        // The filter is built from the zip validation pattern and is applied to what can be typed
        // into the zip field.
        binding.zip.edit.filters = arrayOf(PartialRegexInputFilter(Validation.ZIP.pattern))
        // Each phone field hands its current validation result to the view model, which keeps the
        // latest value for mobile and home separately.
        PhoneUtils.initFormattingAndValidation(binding.mobile) {
            viewModel.phoneValidation = it
        }
        PhoneUtils.initFormattingAndValidation(binding.home) {
            viewModel.homeValidation = it
        }

        binding.email.onTextChanged { _, _, _, _ ->
            binding.email.disableError()
        }
        binding.street.onTextChanged { _, _, _, _ ->
            binding.street.disableError()
        }
        binding.zip.onTextChanged { text, _, _, _ ->
            binding.zip.disableError()
            // Fill in state and city once the zip code is valid
            if(Validation.isZipValid(binding.zip.edit.text.toString()).first)
                // The lookup runs on every change while the zip stays valid; validity is checked
                // on the field text, while the lookup is given the callback text.
                ZipCodeUtils.getCityAndState(context, text.toString(), ::setStateAndCity)
        }
        binding.state.onTextChanged { _, _, _, _ ->
            binding.state.disableError()
        }
        binding.city.onTextChanged { _, _, _, _ ->
            binding.city.disableError()
        }

        binding.cancel.setOnClickListener { findNavController().popBackStack() }
        binding.save.setOnClickListener { save() }
    }

    /**
     * A missing state becomes empty text, and only the first city is used; a zip listing two
     * cities fills in the first one.
     */
    private fun setStateAndCity(zip: ZipResult) {
        binding.state.setText(zip.state ?: "")
        binding.city.setText(zip.cities.firstOrNull() ?: "")
    }

    /**
     * The view model calls this with one result per field; the zip and email pairs carry their own
     * message, while phones get "Field must not be empty" when blank and "Invalid phone number"
     * otherwise.
     */
    internal fun showValidationError(mobileValid: Boolean,
                                     homeValid: Boolean,
                                     emailValid: Pair<Boolean, String>,
                                     streetValid: Boolean,
                                     zipValid: Pair<Boolean, String>,
                                     stateValid: Boolean,
                                     cityValid: Boolean) {
        if(!mobileValid) {
            binding.mobile.setError(if(phone.isNullOrEmpty()) "Field must not be empty" else "Invalid phone number")
        }
        if(!homeValid) {
            binding.home.setError(if(home.isNullOrEmpty()) "Field must not be empty" else "Invalid phone number")
        }
        if (!emailValid.first) binding.email.setError(emailValid.second)
        if(!streetValid) binding.street.setError("Field must not be empty")
        if(!zipValid.first) binding.zip.setError(zipValid.second)
        if(!stateValid) binding.state.setError("Field must not be empty")
        if(!cityValid) binding.city.setError("Field must not be empty")
    }

    private fun save() {
        // Because of ||, validation runs only when something changed, and unchanged data returns
        // without any message. The two calls take the address fields in different orders: state,
        // city, zip, address here, and address, zip, state, city for isContactValid.
        if(viewModel.isContactSame(email, countryCode, phone, homeCountryCode, home,
                state, city, zip, address) || !viewModel.isContactValid(email, countryCode, phone,
                homeCountryCode, home, address, zip, state, city, ::showValidationError)) return
        viewModel.saveContact(email, countryCode, phone, homeCountryCode, home,
            state, city, zip, address, ::onSave)
    }

    /**
     * Passed to saveContact as its completion callback.
     */
    internal fun onSave() {
        setResult(ARG_EDIT_CONTACT_INFO, true)
    }
}

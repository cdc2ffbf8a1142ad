/*
 * Handles the first step of adding an insurance: a company from a picker dialog, a member code,
 * and a state from the states array. The picker's result comes back through waitForResult and sets
 * companyId. companyId is the only state kept outside the views; it marks whether a company is
 * chosen and is also the id passed on. Next runs isValid, which flags every bad field at once, and
 * then next checks the stored user's profile. An incomplete profile routes to the profile editor,
 * whose result resumes the flow at toChooseImage with the current field values.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentAddInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.patient.payment.insurance.ARG_INSURANCE
import org.koin.android.ext.android.inject

/**
 * First step of adding an insurance: the company (picked in SelectInsuranceDialog), the member code
 * and the state. The card photo is taken on the next screens.
 */
class AddInsuranceFragment : Fragment() {

    private lateinit var binding: FragmentAddInsuranceBinding
    /**
     * Source of the signed-in user whose profile fields next checks.
     */
    private val preferences: PreferencesUtils by inject()

    /**
     * Id of the chosen insurance company; 0 means none is chosen yet.
     */
    private var companyId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // The company comes only from the picker, so the field opens it instead of taking typing.
        binding.insurance.isFocusable = false
        binding.insurance.setOnClickListener {
            // The picked company returns under ARG_INSURANCE and is handled in setupObservers.
            findNavController().navigate(AddInsuranceFragmentDirections.toSelectInsuranceDialog())
        }
        // Hidden at the start; it shows only after a failed check or a picked company that has no
        // id.
        binding.insuranceError.setVisible(false)

        binding.state.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.states)
            )
        )
        // Picking from the list clears an earlier state error; editing the text by hand does not.
        binding.state.setOnItemClickListener { _, _, _, _ -> binding.state.error = null }

        binding.code.disableErrorOnTextChange()

        binding.next.setOnClickListener {
            if (isValid()) next()
        }
    }

    private fun setupObservers() {
        // A company whose id is null sets companyId to 0, so its name still shows but the error
        // appears too.
        waitForResult<InsuranceSearchItem>(ARG_INSURANCE) {
            companyId = it.id ?: 0
            binding.insurance.setText(it.name)
            binding.insuranceError.setVisible(companyId == 0)
        }
        // After the profile has been completed, continue to the card photo
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") {
            // toChooseImage reads the fields as they are now, so the code and state typed before
            // leaving are the ones sent.
            toChooseImage()
        }
    }

    /**
     * Every field is checked, so all errors show at once. The state must be one from the list,
     * because the agreements screen sends it with the insurance.
     */
    private fun isValid(): Boolean {
        val companyValid = companyId != 0
        val codeValid = !binding.code.text.isNullOrEmpty()
        val state = binding.state.text.toString()
        // The whole text must equal an entry of the states array; text typed but not in the list
        // is rejected with "Invalid state".
        val stateValid = state.isNotEmpty() && resources.getStringArray(R.array.states).contains(state)

        binding.insuranceError.setVisible(!companyValid)
        // Only empty text fails, because the code is not trimmed.
        if (!codeValid) binding.code.setError("Field must not be empty")
        if (!stateValid) {
            binding.state.error = if (state.isEmpty()) "Field must not be empty" else "Invalid state"
        }

        return companyValid && codeValid && stateValid
    }

    private fun next() {
        // Name, address and zip are needed for the insurance subscription; a missing one sends the
        // patient to the profile first.
        val user = preferences.user
        // The safe calls make a missing user count as incomplete, so that case also goes to the
        // profile editor.
        if (user?.firstName.isNullOrEmpty() ||
            user?.lastName.isNullOrEmpty() ||
            user?.address.isNullOrEmpty() ||
            user?.zip.isNullOrEmpty()
        ) {
            findNavController().navigate(AddInsuranceFragmentDirections.toEditPatientProfileFragment())
        } else {
            toChooseImage()
        }
    }

    private fun toChooseImage() {
        // The code and state are sent as the raw field text; the ?: "" only covers a null code,
        // which isValid has already rejected.
        findNavController().navigate(
            AddInsuranceFragmentDirections.toChooseImageFragment(
                companyId,
                binding.code.text ?: "",
                binding.state.text.toString()
            )
        )
    }
}

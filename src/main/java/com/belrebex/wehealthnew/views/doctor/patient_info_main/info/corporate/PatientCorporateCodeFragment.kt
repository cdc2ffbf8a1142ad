/*
 * Shows a patient's corporate code, filling in company name, company code and plan name, or shows
 * a no-code state with an add control. The first state comes from the optional info navigation
 * argument. setupObservers then passes the view model one callback for patient data, which refills
 * the fields or returns to the no-code state, and one callback for errors, which goes to
 * showError.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.databinding.FragmentPatientCorporateCodeBinding
import com.belrebex.wehealthnew.repository.models.PatientCorporateCode
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientPlanViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PatientCorporateCodeFragment : Fragment() {

    private lateinit var binding: FragmentPatientCorporateCodeBinding
    private val args: PatientCorporateCodeFragmentArgs by navArgs()
    private val viewModel: EditPatientPlanViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPatientCorporateCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observers are attached, so the argument's data appears at once and
        // is replaced by later patient data. Because setData returns Unit, the elvis branch runs
        // only when info is null.
        args.info?.let(::setData) ?: showCode(false)
        viewModel.patientId = args.id
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }
    }

    private fun showCode(isShow: Boolean) {
        // Animates the visibility changes below. noCode and add are set opposite to code, so only
        // one of the two states is visible.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.noCode.setVisible(!isShow)
        binding.code.setVisible(isShow)
        binding.add.setVisible(!isShow)
    }

    private fun setupObservers() {
        viewModel.observeSubscriptions(
            viewLifecycleOwner,
            { patient ->
                patient.corporateCode?.let(::setData) ?: run { showCode(false) }
            },
            { showError(it) }
        )
    }

    private fun setData(code: PatientCorporateCode) {
        // showCode(true) runs first, so the fields become visible as they are filled; it also
        // starts a transition on every update.
        showCode(true)
        binding.companyName.setText(code.companyName)
        binding.companyCode.setText(code.companyCode)
        binding.planName.setText(code.paymentPlanName)
    }
}

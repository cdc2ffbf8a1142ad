/*
 * Shows a patient's insurances as a list or, when there are none, as an empty state with an add
 * button. The list from the navigation arguments appears at once. After that, each value from
 * EditPatientPlanViewModel's subscriptions replaces it. onViewCreated sets patientId on the shared
 * view model before it starts observing, and only then does subscription data begin to overwrite
 * the argument list. Tapping an insurance opens it in the image activity.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.adapter.PatientInsuranceAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientInsuranceInfoBinding
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientPlanViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The patient's insurances, from the navigation arguments first and then from the patient's
 * subscriptions.
 */
class PatientInsuranceInfoFragment : Fragment() {

    private lateinit var binding: FragmentPatientInsuranceInfoBinding
    private val args: PatientInsuranceInfoFragmentArgs by navArgs()
    private val viewModel: EditPatientPlanViewModel by viewModel()

    /**
     * The adapter is created with the fragment, not with its view, so the same instance is
     * reattached whenever the view is recreated. Its click callback reads context at tap time.
     */
    private val adapter = PatientInsuranceAdapter({ Navigation.toImageActivity(context, it) }, false, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPatientInsuranceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A null info argument becomes an empty list, so the screen starts on the empty state.
        setData(args.info.orEmpty())
        viewModel.patientId = args.id
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.insurance.layoutManager = LinearLayoutManager(context)
        binding.insurance.adapter = adapter
    }

    private fun showInsurance(isShow: Boolean) {
        // Animates the switch between list and empty state. The add button is shown only together
        // with the empty state.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.noInsurance.setVisible(!isShow)
        binding.insurance.setVisible(isShow)
        binding.add.setVisible(!isShow)
    }

    private fun setupObservers() {
        viewModel.observeSubscriptions(
            viewLifecycleOwner,
            { patient -> setData(patient.insurances.orEmpty()) },
            { showError(it) }
        )
    }

    private fun setData(insurances: List<PatientInsurance>) {
        showInsurance(insurances.isNotEmpty())
        // toList hands the adapter a new list instance rather than the caller's list.
        adapter.submitList(insurances.toList())
    }
}

/*
 * Shows a patient's thresholds in a list and opens an edit dialog for a tapped row when the shared
 * rules view model allows editing. onViewCreated hands the navigation id to the view model,
 * subscribes to the edit rule, then wires the views and observers. Threshold lists from the view
 * model go to the adapter. A result from the edit dialog triggers a refetch.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.ThresholdsAdapter
import com.belrebex.wehealthnew.databinding.FragmentThresholdsBinding
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ThresholdsFragment : Fragment() {
    private lateinit var binding: FragmentThresholdsBinding
    private val args : ThresholdsFragmentArgs by navArgs()
    private val viewModel: ThresholdsViewModel by viewModel()
    private val adapter = ThresholdsAdapter(::onEdit)
    private val rulesViewModel: PatientCardRulesViewModel by sharedViewModel()
    /**
     * Starts as HIDE, so taps do nothing until the rules view model delivers EDIT.
     */
    private var rule = Edit.HIDE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentThresholdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets the patient id from the navigation arguments before any observer or
        // reload call below runs.
        viewModel.patientId = args.id
        // Each delivered rule overwrites the field. Taps before the first delivery are ignored
        // because the field is still HIDE.
        rulesViewModel.getThresholdsRule(viewLifecycleOwner) { rule = it }
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.thresholdsRecycler.layoutManager = LinearLayoutManager(context)
        binding.thresholdsRecycler.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.observeThresholds(viewLifecycleOwner, ::setThresholds) { showError(it) }

        // The key is the dialog's qualified class name plus onEdit. The Boolean value is
        // discarded, so any result, true or false, refetches the thresholds.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit.EditThresholdsDialog.onEdit") { _ -> viewModel.getPatientThresholds() }
    }

    private fun setThresholds(list: List<PatientThreshold>) {
        adapter.submitList(list)
    }

    /**
     * Called by the adapter with the tapped row. For HIDE or any rule other than EDIT it does
     * nothing.
     */
    private fun onEdit(threshold: PatientThreshold) {
        if (rule == Edit.EDIT) {
            val dir = ThresholdsFragmentDirections.toEditThresholdsDialog(args.id, threshold)
            findNavController().navigate(dir)
        }
    }

}

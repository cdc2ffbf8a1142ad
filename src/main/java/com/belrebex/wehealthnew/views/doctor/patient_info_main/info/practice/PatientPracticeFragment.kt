/*
 * Shows a patient's practice name and device serial number, filling the fields first from the
 * optional navigation argument and again each time the view model's observed info emits. Errors
 * from the same observation go to showError. The patient id from the arguments is given to the
 * shared view model before the observers are attached.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentPatientPracticeBinding
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PatientPracticeFragment : Fragment() {
    private val viewModel: EditPatientInfoViewModel by viewModel()
    private lateinit var binding: FragmentPatientPracticeBinding
    private val args: PatientPracticeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPatientPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before setupObservers, so the id is already in place when observeInfo is
        // called.
        viewModel.patientId = args.id

        // When no info was passed, the fields keep their inflated contents until the observer
        // delivers data.
        args.info?.let { setData(it) }
        binding.back.setOnClickListener { findNavController().popBackStack() }
        setupObservers()
    }

    private fun setupObservers() {
        // The first lambda passes each received PatientInfo to setData, and the second passes each
        // error to showError.
        viewModel.observeInfo(viewLifecycleOwner,
            {
                setData(it)
            },
            {
                showError(it)
            })
    }

    /**
     * This is called both for the argument and for every observed update, so the most recent value
     * overwrites the text shown earlier.
     */
    private fun setData(item: PatientInfo) {
        binding.practiceName.setText(item.practiceName)
        binding.deviceNumber.setText(item.peldeLioDeviceSerialNumber)
    }
}

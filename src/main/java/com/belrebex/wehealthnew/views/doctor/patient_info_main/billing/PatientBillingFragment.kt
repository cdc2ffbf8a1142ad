/*
 * Inflates the patient billing layout through its view binding and returns the root view; the
 * fragment attaches no other behavior.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.databinding.FragmentPatientBillingBinding

class PatientBillingFragment : Fragment() {

    private lateinit var binding: FragmentPatientBillingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPatientBillingBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/*
 * Shows a bottom sheet with a vaccine's name and a numbered list of its vaccination dates, both
 * taken from the navigation arguments. A cancel button pops this destination off the back stack.
 * The binding is created in onCreateView and must exist before onViewCreated calls setupListeners,
 * which fills in every view.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.StringAdapter
import com.belrebex.wehealthnew.databinding.DialogPreventionInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PreventionInfoDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPreventionInfoBinding
    private val args : PreventionInfoDialogArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogPreventionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }
        // args is resolved lazily on first access. If the fragment's arguments lack "vaccine", or
        // hold null under it, the read fails with IllegalArgumentException.
        binding.name.text = args.vaccine.name
        binding.datesRecycler.layoutManager = LinearLayoutManager(context)
        // Numbering starts at 1, so the second date yields "2: " followed by its vaccinationDate.
        // An empty dates list leaves the recycler with no rows.
        binding.datesRecycler.adapter = StringAdapter(args.vaccine.dates.mapIndexed { i, date -> "${i + 1}: ${date.vaccinationDate}"})
    }
}

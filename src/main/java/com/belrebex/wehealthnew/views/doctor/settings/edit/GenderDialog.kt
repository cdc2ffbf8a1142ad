/*
 * Shows a bottom sheet with three gender buttons and, on a tap, passes the chosen fixed string to
 * the setResult helper under GENDER_RESULT. The view binding is created in onCreateView and has to
 * exist before onViewCreated attaches the click listeners.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogGenderNewBinding
import com.belrebex.wehealthnew.utils.setResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Key under which the chosen gender is published; the receiving screen must use the same string.
 */
const val GENDER_RESULT =
    "com.belrebex.wehealthnew.views.doctor.settings.edit.GenderDialog.gender"

class GenderDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogGenderNewBinding
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGenderNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            maleButton.setOnClickListener {
                // Receivers get exactly "Male", "Female" or "Other", so any comparison against
                // these literals must match their case.
                setResult(GENDER_RESULT, "Male")
            }
            femaleButton.setOnClickListener {
                setResult(GENDER_RESULT, "Female")
            }
            otherButton.setOnClickListener {
                setResult(GENDER_RESULT, "Other")
            }
        }
    }

}

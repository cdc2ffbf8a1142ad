/*
 * Shows a bottom sheet listing the SpecialityItem objects passed in as navigation arguments and
 * forwards the item reported by SpecialityAdapterNew's callback to setResult under
 * SPECIALITY_RESULT. It follows the same order as PrefixDialog: the binding is inflated first,
 * then onViewCreated builds the list from binding and the lazily read args. Unlike PrefixDialog,
 * its members are private and it cannot be subclassed.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.SpecialityAdapterNew
import com.belrebex.wehealthnew.databinding.DialogSpecialityBinding
import com.belrebex.wehealthnew.utils.setResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpecialityDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSpecialityBinding
    private val args: SpecialityDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSpecialityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        with(binding.specialityRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SpecialityDialog.context)
            // The array is copied into a List for the adapter, and the lambda forwards whatever
            // value the adapter passes it.
            adapter = SpecialityAdapterNew(args.list.toList()) { setResult(SPECIALITY_RESULT, it) }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}

package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.LicenseAdapter
import com.belrebex.wehealthnew.databinding.FragmentDoctorProfileInfoBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Last doctor sign-up step: NPI, DEA and licences, each shown only when the speciality chosen in
 * DoctorProfileInfoFragment asks for it. Saving or skipping leads to the doctor home, whose checks
 * take the doctor on to practice and agreements.
 */
class LicensesFragment : Fragment() {

    private val viewModel by viewModel<RegistrationViewModel>()
    /**
     * setupViews, isValid and sentData each read the speciality from here, so all three see the
     * same flags.
     */
    private val args: LicensesFragmentArgs by navArgs()
    /**
     * The same binding as DoctorProfileInfoFragment: one layout holds the controls of both steps.
     */
    private lateinit var binding: FragmentDoctorProfileInfoBinding

    // Kept on the fragment so entered licences survive a rebuilt view; the adapter edits it in place.
    private val licenses = mutableListOf(LicenseItem())
    /**
     * Recreated with every view, always over the same licenses list.
     */
    private lateinit var adapter: LicenseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoctorProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = with(binding) {
        val speciality = args.speciality

        // The speciality part of this layout was the previous step.
        specialtyButton.setVisible(false)
        specialtyErrorText.setVisible(false)

        // Each flag shows or hides its part of the layout. For example, npi true with dea and
        // license false shows only the NPI field and hides the list and the add button.
        npiEdit.setVisible(speciality.npi)
        daeEdit.setVisible(speciality.dea)
        licenseListTitle.setVisible(speciality.license)
        licenseRecycler.setVisible(speciality.license)
        addButton.setVisible(speciality.license)

        // Both numbers are at most 10 characters, as in the settings.
        npiEdit.getEdit().filters = arrayOf(InputFilter.LengthFilter(10))
        daeEdit.getEdit().filters = arrayOf(InputFilter.LengthFilter(10))
        // Typing into either number clears the error that isValid set on it.
        npiEdit.addTextChangedListener(errorWatcher { npiEdit.disableError() })
        daeEdit.addTextChangedListener(errorWatcher { daeEdit.disableError() })

        // The two true flags go to LicenseAdapter as they are. The posted scroll runs after layout
        // and moves to the item's top inside the recycler plus the recycler's own top.
        adapter = LicenseAdapter(licenses, true, true) { item, _ ->
            scroll.post { scroll.smoothScrollTo(0, licenseRecycler.top + item.top) }
        }
        licenseRecycler.layoutManager = LinearLayoutManager(context)
        licenseRecycler.adapter = adapter
        addButton.setOnClickListener {
            // The blank entry is appended, so its index is size - 1. For example, with one licence
            // already there, notifyItemInserted(1) adds a row without rebinding the rest.
            licenses.add(LicenseItem())
            adapter.notifyItemInserted(licenses.size - 1)
        }

        back.setOnClickListener { findNavController().popBackStack() }
        // Skip sends nothing and goes straight to the doctor home.
        skipButton.setOnClickListener { Navigation.toDoctor(context) }
        save.setOnClickListener {
            if (isValid()) {
                sentData()
            }
        }
    }

    /**
     * Wraps a no-argument action as a TextWatcher that runs it on every text change.
     */
    private fun errorWatcher(onChanged: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged()
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Only the shown fields are checked, and all of them before combining, so every invalid field
     * shows its error at once.
     */
    private fun isValid(): Boolean = with(binding) {
        val speciality = args.speciality
        // A hidden field always counts as valid; a shown one needs at least one character. For
        // example, dea false makes isDeaValid true whatever daeEdit holds.
        val isNpiValid = !speciality.npi || !npiEdit.text.isNullOrEmpty()
        val isDeaValid = !speciality.dea || !daeEdit.text.isNullOrEmpty()
        // Because of ||, adapter.validate is called only when the speciality asks for licences.
        val isLicensesValid = !speciality.license || adapter.validate()

        if (!isNpiValid) {
            npiEdit.setError(getString(R.string.field_must_not_be_empty))
        }
        if (!isDeaValid) {
            daeEdit.setError(getString(R.string.field_must_not_be_empty))
        }

        isNpiValid && isDeaValid && isLicensesValid
    }

    private fun sentData() = with(binding) {
        val speciality = args.speciality
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // Hidden fields go as null, so text typed into a field that is hidden is never sent.
        // licenses is the same list the adapter edited.
        viewModel.saveLicenses(
            if (speciality.npi) npiEdit.text else null,
            if (speciality.dea) daeEdit.text else null,
            if (speciality.license) licenses else null,
            viewLifecycleOwner,
            {
                dialog?.dismiss()
                Navigation.toDoctor(context)
            },
            {
                dialog?.dismiss()
                showError(it)
            }
        )
    }
}

/*
 * Collects a license number and a state, checks both, and passes a LicenseItem to the view model.
 * The state is picked in a separate dialog and comes back through waitForResult, which also sets
 * the isStateSelected flag that isValid reads. Pressing save first runs isValid and calls save
 * only when it passes. On success LICENSE_ADDED is set to true for the caller, and on failure the
 * error is shown.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogAddLicensesBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel

class AddLicensesDialog : BaseFullScreenDialog<DialogAddLicensesBinding>() {
    private val viewModel by viewModel<LicencesViewModel>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAddLicensesBinding {
        return DialogAddLicensesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupObservers() {
        // The key must match the one the state dialog sets its result under. Receiving a state
        // marks the selection valid and hides any earlier state error.
        waitForResult<String>("com.belrebex.wehealthnew.views.doctor.settings.licences.SelectStateDialog.state") {
            binding.stateText.setText(it)
            isStateSelected = true
            binding.stateErrorText.visibility = View.INVISIBLE
        }
    }

    @Suppress("MagicNumber")
    override fun setupViews() {
        // Caps the license number at 12 characters, and longer input is cut off as it is typed.
        binding.license.edit.filters = arrayOf(InputFilter.LengthFilter(12))
        binding.stateButton.setOnClickListener {
            // The full state list is passed to the picker as a navigation argument.
            val states = it.context?.resources?.getStringArray(R.array.states)!!
            val action = AddLicensesDialogDirections.toSelectStateDialog(
                states
            )
            findNavController().navigate(action)
        }
        // Any edit clears the license error, so it shows only until the user types again.
        binding.license.onTextChanged { s, start, end, count -> binding.license.disableError() }
        binding.cancel.setOnClickListener { close() { dismiss() } }
        binding.save.setOnClickListener { if (isValid()) save() }
    }

    /**
     * Only a state result sets this to true, so text in stateText alone does not count as a
     * selection.
     */
    private var isStateSelected: Boolean = false
    /**
     * Both checks always run, so a save with an empty number and no state shows both errors at
     * once.
     */
    private fun isValid(): Boolean {
        var result = true
        if (binding.license.text.isNullOrEmpty()) {
            binding.license.setError("Invalid field")
            result = false
        }
        if (!isStateSelected) {
            result = false
            binding.stateErrorText.text = "Invalid field"
            binding.stateErrorText.visibility = View.VISIBLE
        }
        return result
    }

    /**
     * Only called after isValid passed, so the number is non-empty and a state was chosen.
     */
    private fun save() {
        val item = LicenseItem()
        item.number = binding.license.text
        item.state = binding.stateText.text.toString()
        viewModel.addLicense(
            item,
            viewLifecycleOwner,
            { setResult(LICENSE_ADDED, true) },
            { showError(it) }
        )
    }
}

/*
 * A full-screen dialog shows the npi and dea navigation arguments in two input fields capped at
 * ten characters each, and saves edits through LicencesViewModel. On success it publishes true
 * under NPI_DEA_RESULT through setResult so the previous screen can react; on failure it shows the
 * error. Views are wired in onViewCreated, after the binding exists.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditNpiDeaBinding
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key: a fully qualified string, so it will not collide with other results passed through
 * setResult.
 */
const val NPI_DEA_RESULT = "com.belrebex.wehealthnew.views.doctor.settings.licences.EditNPIDEADialog.edited"

class EditNPIDEADialog : BaseFullScreenDialog<DialogEditNpiDeaBinding>() {

    //region Args
    private val args: EditNPIDEADialogArgs by navArgs()
    //endregion

    //region ViewModel
    private val viewModel: LicencesViewModel by viewModel()
    //endregion

    //region BaseFullScreenDialog
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogEditNpiDeaBinding =
        DialogEditNpiDeaBinding.inflate(inflater, container, false)

    override fun setupViews() {
        with(binding) {
            // Assigning a new array replaces any filters the field already had, leaving only the
            // ten-character cap.
            npiEdit.edit.filters = arrayOf(InputFilter.LengthFilter(10))
            daeEdit.edit.filters = arrayOf(InputFilter.LengthFilter(10))

            npiEdit.text = args.npi
            daeEdit.text = args.dea
            cancel.setOnClickListener {
                close()
            }
            // Cancel only closes. Save does not close the dialog itself; on success it only sets
            // the result.
            save.setOnClickListener {
                save()
            }
        }
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    //region Action
    // Only values that differ from the passed-in arguments are sent; unchanged ones are null.
    private fun save() {
        // Example: with args.npi "123", a field still reading "123" sends null and a field reading
        // "456" sends "456". If neither field changed, editEPIDEA is still called, with two nulls.
        val npi = if (args.npi != binding.npiEdit.text) binding.npiEdit.text else null
        val dea = if (args.dea != binding.daeEdit.text) binding.daeEdit.text else null
        viewModel.editEPIDEA(npi, dea, viewLifecycleOwner, {
            setResult(NPI_DEA_RESULT, true)
        }, {
            showError(it)
        })
    }
    //endregion


}

package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogAddNoteBinding
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Bundle key for the category; it has to stay identical wherever the value is put and read.
 */
const val ARG_CATEGORY =
    "com.belrebex.wehealthnew.views.doctor.patient.notes.new_note.AddNoteDialog.new_note_category"

/**
 * Adds a note in a chosen category for the patient args.id, or edits the text of args.note. The
 * note's category id is returned under ARG_CATEGORY once saved.
 */
class AddNoteDialog : BaseFullScreenDialog<DialogAddNoteBinding>() {

    private val viewModel: NewNoteViewModel by viewModel()
    private val args: AddNoteDialogArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAddNoteBinding {
        return DialogAddNoteBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.patientId = args.id
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.title.text = if (args.isEdit) "Edit note" else "Add note"
        if (args.isEdit) {
            binding.note.setText(args.note?.body)
        } else {
            // Only a new note takes a category; an edit sends the text alone.
            binding.category.setOnClickListener {
                val action = AddNoteDialogDirections.actionAddNoteDialogToSelectCategoryDialog(
                    viewModel.categoryId ?: 0
                )
                findNavController().navigate(action)
            }
        }
        binding.note.disableErrorOnTextChange()
        binding.cancel.setOnClickListener {
            close()
        }
        binding.save.setOnClickListener {
            save()
        }
    }

    override fun setupObservers() {
        viewModel.observeCategories(viewLifecycleOwner, {
            // An edited note carries only its category name.
            if (viewModel.categoryId == null) viewModel.selectCategoryByName(args.note?.category)
            showCategory()
        }, ::showError)
        viewModel.observeCreatedCategory(viewLifecycleOwner, {
            setResult(ARG_CATEGORY, viewModel.categoryId)
        }, ::showError)
        waitForResult<Int>(ARG_SELECTED_CATEGORY) {
            viewModel.categoryId = it
            showCategory()
        }
    }

    private fun showCategory() {
        binding.category.text =
            viewModel.getSelectedCategoryName() ?: getString(R.string.choose_category)
    }

    private fun save() {
        val body = binding.note.text?.trim()
        if (args.isEdit) {
            // Unchanged text sends nothing.
            if (body != args.note?.body && isValid(body)) {
                viewModel.editNote(args.note?.id ?: 0L, body!!)
            }
        } else if (isValid(body)) {
            viewModel.createNote(body!!)
        }
    }

    /**
     * Both checks run, so a missing category and an empty text are reported together. An edit
     * keeps its category, so only its text is checked.
     */
    private fun isValid(body: String?): Boolean {
        val categoryValid = args.isEdit || viewModel.categoryId != null
        val bodyValid = !body.isNullOrEmpty()
        if (!categoryValid) {
            Toast.makeText(context, R.string.please_select_category, Toast.LENGTH_LONG).show()
        }
        if (!bodyValid) {
            binding.note.setError("Field must not be empty")
        }
        return categoryValid && bodyValid
    }
}

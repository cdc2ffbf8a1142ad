/*
 * Shows a full-screen dialog for editing the body of a template received through navigation
 * arguments. setupViews wires the cancel and save buttons, fills the editor with the current body,
 * puts the cursor at the end and asks for the soft keyboard. Saving runs validate first. Only when
 * validate passes does it send the template id and the new text to
 * TemplatesViewModel.editTemplate, with one callback that calls setResult with ARG_EDIT_TEMPLATE
 * and true, and another that shows the error.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogTemplateEditMessagesBinding
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel

class EditTemplateDialog : BaseFullScreenDialog<DialogTemplateEditMessagesBinding>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: TemplatesViewModel by viewModel()
    /**
     * Read lazily from the fragment arguments through EditTemplateDialogArgs.fromBundle, so a
     * missing or null template throws on first access.
     */
    private val args: EditTemplateDialogArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTemplateEditMessagesBinding =
        DialogTemplateEditMessagesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    override fun setupViews() {

        binding.cancel.setOnClickListener { findNavController().popBackStack() }

        binding.save.setOnClickListener { save() }

        // Any edit clears an error set by validate, so the message disappears as soon as the user
        // types again.
        binding.editMessage.onTextChanged { _, _, _, _ -> binding.editMessage.disableError() }

        binding.editMessage.setText(args.template.body)
        // Moves the cursor to the end of the body; a null text gives position 0.
        binding.editMessage.setSelection(binding.editMessage.text?.length ?: 0)
        binding.editMessage.requestFocus()
        // The context is null when the dialog is detached, and then the keyboard request is
        // skipped.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.editMessage, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun save() {
        if (validate()) {
            // A null text is sent as an empty string, although validate has already rejected empty
            // input.
            viewModel.editTemplate(
                args.template.id,
                binding.editMessage.text ?: "",
                {
                    setResult(ARG_EDIT_TEMPLATE, true)
                },
                { showError(it) }
            )
        }
    }

    private fun validate(): Boolean {
        // The text is trimmed before the check, so input of only spaces counts as empty and is
        // rejected.
        if (binding.editMessage.text?.trim()?.toString().isNullOrEmpty()) {
            binding.editMessage.setError("Message can't be empty.")
            return false
        }
        if (binding.editMessage.text == args.template.body) {
            binding.editMessage.setError("Message don't changed.")
            return false
        }
        return true
    }
}

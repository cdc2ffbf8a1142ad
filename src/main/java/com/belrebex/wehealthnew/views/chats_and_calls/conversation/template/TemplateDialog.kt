/*
 * Shows a full-screen, paged list of message templates and lets the user pick, edit or delete one.
 * Scrolling near the end asks the view model for the next page. Lists the view model emits go
 * straight into the adapter. Picking a template returns its body as a result under ARG_TEMPLATE.
 * Editing opens the edit dialog, and that dialog's result triggers a reload. Deleting asks for
 * confirmation first.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.TemplatesAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogTemplateMessagesBinding
import com.belrebex.wehealthnew.repository.models.templates.Template
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import org.koin.android.viewmodel.ext.android.viewModel

class TemplateDialog : BaseFullScreenDialog<DialogTemplateMessagesBinding>() {

    private val viewModel: TemplatesViewModel by viewModel()
    /**
     * Built when the dialog is constructed; its click, edit and delete callbacks are this dialog's
     * own handlers.
     */
    private val adapter = TemplatesAdapter(::onClick, ::onEdit, ::onDelete)

    /**
     * Nullable because it can only be built in setupViews, once the layout manager exists.
     */
    private var paginationListener: PaginationListener? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogTemplateMessagesBinding {
        return DialogTemplateMessagesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() = with(binding) {
        cancel.setOnClickListener { findNavController().popBackStack() }

        val layoutManager = LinearLayoutManager(context)

        templatesRecycler.layoutManager = layoutManager
        templatesRecycler.setHasFixedSize(false)

        // Every paging decision is left to the view model: the listener reads its loading and
        // last-page state and calls loadNext for more items.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage()
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad
            }
        }

        // Gives the listener the view model's page count as its page size, so both count pages the
        // same way.
        paginationListener?.setPAGE_SIZE(viewModel.getPageCount())
        templatesRecycler.addOnScrollListener(paginationListener!!)

        templatesRecycler.adapter = adapter
    }

    override fun setupObservers() {
        viewModel.observeTemplates(
            viewLifecycleOwner,
            ::onTemplates,
            this::showError
        )

        // Any result posted under the edit dialog's key reloads the whole list; the Boolean value
        // itself is ignored.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.template.EditTemplateDialog.edited") {
            viewModel.refreshTemplates()
        }
    }

    private fun onTemplates(list: List<Template>) {
        adapter.submitList(list)
    }

    private fun onClick(template: Template) {
        // Only the template's body text is handed back to the caller, not the whole template.
        setResult(ARG_TEMPLATE, template.body)
    }

    private fun onEdit(template: Template) {
        findNavController().navigate(
            TemplateDialogDirections.editTemplateDialog(template)
        )
    }

    private fun onDelete(template: Template) {
        // When the dialog is detached, context is null, so no confirmation is shown and nothing is
        // deleted.
        context?.let {
            DialogUtils.showRemoveDialog(
                it,
                "Delete template",
                "Are you sure you want to delete this template?"
            ) {
                // Runs only if the user confirms removal; the list is updated through the
                // templates observer.
                viewModel.deleteTemplate(template.id)
            }
        }
    }
}

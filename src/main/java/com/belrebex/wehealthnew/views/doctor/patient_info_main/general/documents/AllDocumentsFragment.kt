/*
 * Shows a patient's documents as a paged, pull-to-refresh list and lets the user filter them by
 * category, upload new ones, edit, delete or open them. For a doctor, the patient id comes from
 * the navigation arguments, and the views and observers are set up only once the shared rules view
 * model reports the documents rule. For a patient, they are set up at once. Results from the
 * upload and category dialogs come back through waitForResult keys and lead to a reload through
 * AllDocumentsViewModel. The adapter's row callbacks go to onClick, onDelete and onEdit.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.DashboardDocumentsAdapter
import com.belrebex.wehealthnew.databinding.FragmentAllDocumentsBinding
import com.belrebex.wehealthnew.repository.models.DashboardDocumentItem
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class AllDocumentsFragment : Fragment() {
    private lateinit var binding: FragmentAllDocumentsBinding
    private val args: AllDocumentsFragmentArgs by navArgs()
    private var paginationListener: PaginationListener? = null
    internal val viewModel: AllDocumentsViewModel by inject()
    /**
     * Lazy, so the rule is read on first access, which is in setupViews after the rule callback
     * has run. Later changes to rule do not reach the adapter.
     */
    private val adapter by lazy { DashboardDocumentsAdapter(::onClick,
                                                            ::onDelete,
                                                            ::onEdit,
                                                            viewModel.isPatient,
                                                            rule == Edit.EDIT) }
    private var loadingDialog: AlertDialog? = null

    /**
     * Starts with id -1, the "None" choice. It is passed as the preselected item each time the
     * category dialog opens.
     */
    private var category: DocumentCategoryItem = DocumentCategoryItem(null, -1, "None", null)
    /**
     * Stays HIDE for patients, so their adapter is built with editing off and the attach button is
     * not changed here.
     */
    private var rule = Edit.HIDE
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup must wait for the rule, because setupViews first touches the lazy adapter and that
        // fixes its edit flag.
        if(!viewModel.isPatient) {
            viewModel.setPatientId(args.id)
            rulesViewModel.getDocumentsRule(viewLifecycleOwner) {
                rule = it
                binding.attach.setVisible(rule == Edit.EDIT)
                setupViews()
                setupObservers()
            }
        } else {
            setupViews()
            setupObservers()
        }
    }

    private fun setupObservers() {
        // A new loading dialog is built on each true; false dismisses the one most recently
        // stored.
        viewModel.setOnLoadChange {
            if (it) {
                loadingDialog = DialogUtils.getLoadingDialog(binding.root.context)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.observeDocuments(viewLifecycleOwner, Observer {
            onDocumentsLoad(it)
        }, {
            showError(it)
        })
        // Fires after an upload succeeds. The scroll to the top is posted 400 ms later rather than
        // run straight after the refresh call.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.uploaded") {
            refresh()
            binding.documentsRecycler.postDelayed({
                binding.documentsRecycler.smoothScrollToPosition(0)
            }, 400)
        }
        // Keeps the chosen category so the filter dialog reopens with it selected.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.filter", onResult = { item: DocumentCategoryItem ->
            category = item
            // A category id of -1 means no category filter
            filter(if (item.id == -1) null else item.id)
        })
    }

    private fun setupViews() {
        if(viewModel.isPatient) {
            binding.back.setOnClickListener {
                activity?.finish()
            }
        } else {
            binding.back.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        binding.attach.setOnClickListener {
            // Passes -1 and null in place of an existing document's fields, unlike onEdit, which
            // fills them from the item.
            val action = AllDocumentsFragmentDirections.toUploadDocumentDialog(viewModel.getPatientId(), -1L, null, null, false, -1, null)
            findNavController().navigate(action)
        }
        val manager = LinearLayoutManager(context)
        binding.documentsRecycler.layoutManager = manager
        binding.documentsRecycler.setHasFixedSize(false)
        // Each paging hook hands off to the view model, which holds the page state and the page
        // size.
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.nextDocuments()
            }

            override fun isLastPage() = viewModel.isLastPage()

            override fun isLoading() = viewModel.isLoad()

        }.apply {
            PAGE_SIZE = viewModel.getPageCount()
        }
        binding.documentsRecycler.addOnScrollListener(paginationListener!!)
        binding.documentsRecycler.adapter = adapter
        binding.refresh.setOnRefreshListener {
            refresh()
        }
        binding.filter.setOnClickListener {
            val action = AllDocumentsFragmentDirections.toDocumentCategoryDialog(isFilter = true, patientId = args.id ,selected = category)
            findNavController().navigate(action)
        }
    }

    private fun onDocumentsLoad(documents: List<DashboardDocumentItem>) {
        // Clears the pull-to-refresh spinner once data arrives, whatever started the load.
        if(binding.refresh.isRefreshing){
            binding.refresh.isRefreshing = false
        }
        adapter.submitList(documents)
    }

    private fun refresh() {
        viewModel.refreshDocuments()
    }

    /**
     * The category is set before refreshDocuments so the reload uses it; null clears the filter.
     */
    private fun filter(categoryId: Int?) {
        viewModel.setCategoryId(categoryId)
        viewModel.refreshDocuments()
    }

    internal fun onClick(item: DashboardDocumentItem) {
        // A contentType such as "image/png" opens the in-app image screen. "application/pdf" or a
        // null contentType goes to the app chooser instead.
        if(item.contentType?.contains("image/") == true) {
            val action = AllDocumentsFragmentDirections.toImageFragment(item.url ?: "")
            findNavController().navigate(action)
        } else {
            // A document without a URL does nothing when tapped.
            val uri = Uri.parse(item.url ?: return)
            // The type may be null when the content resolver does not know the URI; the intent
            // then carries only the data.
            val mimeType = context?.contentResolver?.getType(uri)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "Choose application"))
        }
    }

    internal fun onDelete(item: DashboardDocumentItem, position: Int) {
        // Returns early when detached, since requireContext below would throw.
        if (context == null) return
        DialogUtils.showRemoveDialog(requireContext(), "Delete document", "Are you sure you want to delete this document?") {
            // A null id is sent as 0. On success the row is removed locally at its position and
            // the list is reloaded; on failure the message is shown as a toast.
            viewModel.removeItem(item.id ?: 0, {
                adapter.remove(position)
                viewModel.refreshDocuments()
            }) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    internal fun onEdit(item: DashboardDocumentItem) {
        // Missing item fields fall back to id 0, hidden false and category 0 before the upload
        // dialog opens in edit form.
        var action = AllDocumentsFragmentDirections.toUploadDocumentDialog(
            patientId = args.id,
            id = item.id ?: 0,
            file = item.fileName,
            type = item.contentType,
            hide = item.hidden ?: false,
            categoryId = item.documentCategoryId ?: 0,
            categoryName = item.categoryName
        )
        findNavController().navigate(action)
    }
}

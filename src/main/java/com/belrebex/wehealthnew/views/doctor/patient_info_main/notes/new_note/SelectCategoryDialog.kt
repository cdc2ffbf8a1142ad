/*
 * Shows a full-screen list of note categories, lets the user pick one, and sends its id back as a
 * result. onViewCreated reads the id passed in through navigation arguments, builds the recycler
 * and its selection tracker, subscribes to the view model's category list, and then preselects
 * that id. The tracker's observer writes each newly selected key into categoryId. save checks that
 * value and passes it to setResult under ARG_SELECTED_CATEGORY, while the back button dismisses
 * without a result.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.NoteCategoryAdapter
import com.belrebex.wehealthnew.databinding.DialogSelectCategoryBinding
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import org.koin.android.viewmodel.ext.android.viewModel

class SelectCategoryDialog: DialogFragment() {
    private lateinit var binding: DialogSelectCategoryBinding

    private val args: SelectCategoryDialogArgs by navArgs()

    /**
     * The currently chosen category id, null until one is passed in or selected.
     */
    private var categoryId: Int? = null

    private val viewModel: NewNoteViewModel by viewModel()

    private val adapter = NoteCategoryAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the full-screen dialog theme and clears the two focus flags so the window can take
        // focus and use the soft keyboard.
        val dialog = Dialog(requireContext(), R.style.AppTheme_FullScreenDialog)
        dialog.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setStatusBarColor(Color.TRANSPARENT)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectCategoryBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An id of zero or below means nothing was preselected: 0 becomes null, while 7 stays 7.
        categoryId = if(args.categoryId > 0) args.categoryId else null

        setupViews()
        setupObservers()

        // This must run after setupViews, which creates the tracker, and the key is the id as a
        // string, matching what the observer parses back.
        if(categoryId != null) adapter.selectionTracker?.select(categoryId.toString())

    }

    private fun setupObservers() {
        viewModel.observeCategories(viewLifecycleOwner, this::onCategory, this::showError)
    }

    private fun setupViews() = binding.apply {
        back.setOnClickListener {
            dismissAllowingStateLoss()
        }
        save.setOnClickListener { save() }

        categoriesRecycler.apply {
            layoutManager = LinearLayoutManager(this@SelectCategoryDialog.context)
            setHasFixedSize(true)
            adapter = this@SelectCategoryDialog.adapter
        }

        // Keys are category ids as strings, and only selection events update categoryId, so it
        // holds the most recently selected key.
        adapter.selectionTracker = TrackerFactory.create(
            binding.categoriesRecycler,
            adapter.keyProvider,
            "category_tracker"
        ).apply {
            addObserver(object : SelectionTracker.SelectionObserver<String>() {
                override fun onItemStateChanged(key: String, selected: Boolean) {
                    if(selected) categoryId = key.toInt()
                }
            })
        }
    }

    private fun onCategory(categories: List<NotesCategory>) {
        adapter.submitList(categories)
    }

    private fun save() {
        // With no category chosen, a long toast asks for one and nothing is sent.
        if(validateSelection()) {
            setResult(ARG_SELECTED_CATEGORY, categoryId)
        }
    }

    private fun validateSelection(): Boolean {
        if(categoryId == null) {
            Toast.makeText(context, R.string.please_select_category, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }
}

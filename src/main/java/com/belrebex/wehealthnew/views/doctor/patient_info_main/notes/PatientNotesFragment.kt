/*
 * Shows a patient's notes in a paged list filtered by category chips, and lets the user add, edit
 * or delete notes. After the view is created it waits for the notes rule from the shared rules
 * view model, and only then builds the views and observers, so the adapter and the add button see
 * that rule. Chip selection calls loadCategoryNotes, and scrolling calls loadNext through a
 * PaginationListener. Notes and categories come back from the view model through observers into
 * the adapter and the chip group. Adding and editing open a navigation dialog, and the category id
 * it returns selects that chip or refreshes the list.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.NotesAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientNotesBinding
import com.belrebex.wehealthnew.repository.models.Note
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.google.android.material.chip.Chip
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PatientNotesFragment : Fragment() {
    private lateinit var binding: FragmentPatientNotesBinding
    private var paginationListener: PaginationListener? = null
    private val args: PatientNotesFragmentArgs by navArgs()
    private val patientId by lazy { args.id }
    private val viewModel: PatientNotesViewModel by viewModel()
    /**
     * Lazy, so the rule is read when the adapter is first used in initViews, which runs after the
     * rule callback has set it.
     */
    private val adapter: NotesAdapter by lazy {
        NotesAdapter(
            { onEdit(it) },
            { note, pos -> onDelete(note, pos) },
            rule,
            viewModel.userId
        )
    }
    private val rulesViewModel: PatientCardRulesViewModel by sharedViewModel()
    /**
     * Placeholder until getNotesRule delivers the real rule in onViewCreated.
     */
    private var rule = CreateRule.HIDE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientNotesBinding.inflate(inflater, container, false)
        // Set before any observer starts, so every load the view model runs is for this patient.
        viewModel.patientId = patientId
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rulesViewModel.getNotesRule(viewLifecycleOwner) {
            rule = it
            initViews()
            initObservers()
        }
    }

    private fun initViews() {
        // The "All" chip has id 0, which maps to a null category so notes are loaded without a
        // category filter.
        binding.chipGroup.setOnCheckedChangeListener { _, id ->
            viewModel.loadCategoryNotes(if (id == 0) null else id)
        }
        binding.newNote.setVisible(rule != CreateRule.SHOW)
        binding.newNote.setOnClickListener { noteDialog(null) }
        val layoutManager = LinearLayoutManager(context)
        binding.noteRecycler.layoutManager = layoutManager
        binding.noteRecycler.setHasFixedSize(false)
        paginationListener = object : PaginationListener(layoutManager) {

            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad
            }
        }
        // The listener's page size follows the view model's page count, so its load-more threshold
        // matches the size of each fetched page.
        paginationListener!!.PAGE_SIZE = viewModel.pageCount
        binding.noteRecycler.addOnScrollListener(paginationListener!!)
        binding.noteRecycler.adapter = adapter
    }

    private fun noteDialog(note: Note?) {
        // The boolean marks edit mode: it is true only when an existing note is passed, and the
        // note itself goes along for prefilling.
        val nav = PatientNotesFragmentDirections.actionPatientNotesFragmentToAddNoteDialog(
            patientId, note != null, note
        )
        findNavController().navigate(nav)
    }

    private fun initObservers() {
        viewModel.observeCategories(
            viewLifecycleOwner,
            {
                showCategoryList(it)
            },
            {
                showError(it)
            })
        viewModel.observeNotes(viewLifecycleOwner, {
            showNotes(it)
        })
        // A category returned from the add-note dialog is selected and scrolled into view,
        // or the notes are reloaded if it is already selected
        waitForResult<Int?>("com.belrebex.wehealthnew.views.doctor.patient.notes.new_note.AddNoteDialog.new_note_category") {
            it?.let {
                if (!viewModel.isCategorySelected(it)) {
                    // first throws if no chip has the returned id, so the id must be one of the
                    // loaded categories.
                    binding.chipGroup.children.first { chip -> chip.id == it }.let { chip ->
                        binding.chipGroup.check(it)
                        // The check is repeated after the next layout pass, when the chip's
                        // position is known, and the scroll moves the chip's left edge, minus its
                        // padding, into view.
                        binding.chipGroup.post {
                            binding.chipGroup.check(it)
                            binding.horizontalScrollView.smoothScrollTo(
                                chip.left - chip.paddingLeft,
                                chip.top
                            )
                        }
                    }
                } else viewModel.refreshNotes()
            }
        }
    }

    private fun onEdit(note: Note) {
        noteDialog(note)
    }

    private fun onDelete(note: Note, pos: Int) {
        // Returns early if the fragment is detached, since requireContext below would throw.
        if (context == null) {
            return
        }
        DialogUtils.showRemoveDialog(
            requireContext(), "Delete note",
            "Are you sure you want to delete this note?"
        ) {
            viewModel.removeItem(
                note.id ?: 0L,
                {
                    // The row is removed right away at its adapter position, then the list is
                    // reloaded from the view model.
                    adapter.remove(pos)
                    viewModel.refreshNotes()
                },
                {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    private fun showNotes(notes: List<Note>) {
        adapter.submitList(notes)
        // Only a fresh first page scrolls back to the top. The 400 ms delay gives submitList time
        // to apply the new list before scrolling.
        if (viewModel.page == 1) {
            binding.noteRecycler.postDelayed({
                binding.noteRecycler.smoothScrollToPosition(0)
            }, 400)
        }
    }

    private fun showCategoryList(map: List<NotesCategory>) {
        val inflater = LayoutInflater.from(context)
        (inflater.inflate(R.layout.item_note_category, binding.chipGroup, false) as Chip).also {
            it.text = "All"
            // Id 0 is the no-filter value that the chip listener turns into null. Checking it
            // below runs that listener and loads all notes.
            it.id = 0
            binding.chipGroup.addView(it)
        }
        binding.chipGroup.check(0)
        map.forEach {
            (inflater.inflate(R.layout.item_note_category, binding.chipGroup, false) as Chip).also { chip ->
                chip.text = it.name
                // Each chip id is the category id, so the checked chip's id is passed directly as
                // the category to load.
                chip.id = it.id
                binding.chipGroup.addView(chip)
            }
        }

    }
}

/*
 * Shows one diagnosis taken from the navigation arguments (code, creation date, long description)
 * with a list of its notes. All setup waits until the shared rules view model delivers the CCM
 * rule, because the menu's visibility depends on it. Notes go from CCMViewModel's observer into
 * the list adapter, and they are reloaded when the edit dialog reports a new note. Tapping a note
 * opens its detail screen. The menu opens a follow-up dialog for the newest listed note, or
 * another dialog when no notes are listed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PatientDiagnoseNotesAdapter
import com.belrebex.wehealthnew.databinding.FragmentDiagnoseDetailsBinding
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.repository.models.rules.CCM
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.CCMViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment

class DiagnoseDetailsFragment : Fragment() {

    private lateinit var binding: FragmentDiagnoseDetailsBinding
    private val viewModel by viewModel<CCMViewModel>()
    private val args by navArgs<DiagnoseDetailsFragmentArgs>()

    /**
     * Fixed US locale keeps month abbreviations in English whatever the device language; output is
     * a three-letter month, two-digit day and four-digit year.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    private val adapter = PatientDiagnoseNotesAdapter(onClick = ::onClick)

    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Default rule used until the shared rules arrive and replace it in the onViewCreated
     * callback.
     */
    private var rule = CCM()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiagnoseDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, views and observers are wired only inside this callback, so nothing on screen
        // responds before the CCM rule is delivered.
        rulesViewModel.getCCMRules(viewLifecycleOwner) {
            rule = it
            setupListeners()
            setupViews()
            setupObservers()
        }
    }

    private fun setupListeners() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.menu.setOnClickListener {
            findNavController().navigate(
                if (adapter.currentList.isNotEmpty()) {
                    DiagnoseDetailsFragmentDirections.toNoteFollowDialog(
                        adapter.currentList.last(),
                        args.diagnose.id ?: 0L
                    )
                } else {
                    DiagnoseDetailsFragmentDirections.toNoteAllDialog(
                        args.diagnose.id ?: 0L
                    )
                }
            )
        }
    }

    private fun setupViews() {
        with(binding) {
            code.text = args.diagnose.dxCode
            date.text = args.diagnose.createdAt?.let { formatter.format(it) }.orEmpty()
            description.text = args.diagnose.longDescription
            notesRecycler.setHasFixedSize(true)
            notesRecycler.layoutManager = LinearLayoutManager(context)
            notesRecycler.adapter = adapter
            // The menu is hidden only when the diagnoses rule is SHOW; any other value shows it.
            menu.setVisible(rule.diagnoses != CreateRule.SHOW)
        }
    }

    private fun setupObservers() {
        viewModel.observeNotes(
            args.diagnose.id ?: 0L,
            viewLifecycleOwner,
            ::onNotes,
            ::showError
        )
        // Reload the notes once a new note has been created in the edit dialog
        waitForResult<Boolean>(
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.new"
        ) {
            // The Boolean sent back by the dialog is ignored; any result triggers a reload for
            // this diagnosis.
            viewModel.getDiagnoseNotes(args.diagnose.id ?: 0L)
        }
    }

    private fun onNotes(notes: List<DiagnoseNote>) {
        // Replaces the adapter's list, and the menu's dialog choice depends on this list.
        adapter.submitList(notes)
    }

    private fun onClick(note: DiagnoseNote) {
        findNavController().navigate(
            DiagnoseDetailsFragmentDirections.toNoteDetailFragment(
                note,
                viewModel.userId ?: 0L
            )
        )
    }
}

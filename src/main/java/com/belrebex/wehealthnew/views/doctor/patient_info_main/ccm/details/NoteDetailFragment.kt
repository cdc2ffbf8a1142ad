/*
 * Shows one diagnose note's details and lets the user open it for editing. The view fills in only
 * once the shared view model delivers the CCM rules, because those rules decide whether the edit
 * button is visible. The edit button navigates to the edit dialog, and a result listener takes
 * back the saved note. That note is kept in `updated`, so the screen re-renders with it and the
 * next edit starts from the latest version instead of the navigation argument.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentNoteDetailBinding
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.repository.models.rules.CCM
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class NoteDetailFragment : Fragment() {

    private lateinit var binding: FragmentNoteDetailBinding

    /**
     * Latest note returned by the edit dialog; null until the first result arrives, and preferred
     * over args.note when opening the editor again.
     */
    private var updated: DiagnoseNote? = null
    private val args: NoteDetailFragmentArgs by navArgs()
    /**
     * Locale.US keeps month abbreviations in English whatever the device locale is.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Placeholder until the real rules arrive; setupViews reads it only from inside the rules
     * callback.
     */
    private var rule: CCM = CCM()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentNoteDetailBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled and listeners attached only inside this callback, so the screen stays
        // empty and unclickable until the rules are delivered.
        rulesViewModel.getCCMRules(viewLifecycleOwner) {
            rule = it
            setupViews(args.note)
            setListeners()
        }
    }

    private fun setupViews(note: DiagnoseNote) {
        binding.run {
            // A null `initial` is treated like false, so it shows "Follow-Up".
            type.text = if (note.initial == true) "Initial" else "Follow-Up"
            date.text = note.create?.let { formatter.format(it) } ?: "Unknown"

            prognosis.text = note.prognosis
            symptomeManagment.text = note.symptomManagement
            treatmentGoals.text = note.treatmentGoals
            plannedInterventions.text = note.plannedInterventions
            coordinationOfCare.text = note.careCoordination
            community.text = note.community
            dateOfCompletion.text =
                note.dataOfCompletion?.let { formatter.format(it) } ?: "Unknown"
            // Editing is hidden for view-only rules and limited to the note's own doctor for CREATE_MY
            edit.setVisible(
                when {
                    rule.diagnoses == CreateRule.SHOW -> false
                    rule.diagnoses == CreateRule.CREATE_MY -> {
                        // Compares the note passed in by navigation, not any edited copy; for
                        // example, note.doctorId 7 and args.doctorId 7 shows the button, and 8
                        // hides it.
                        args.note.doctorId == args.doctorId
                    }

                    else -> true
                }
            )
        }
    }

    private fun setListeners() {
        binding.run {
            back.setOnClickListener {
                findNavController().popBackStack()
            }
            edit.setOnClickListener {
                // Fixed arguments: isEdit true, isInitial false and diagnoseId 0; the note is the
                // last edited version when there is one.
                findNavController().navigate(
                    NoteDetailFragmentDirections.toEditNoteDialog(
                        note = updated ?: args.note,
                        isEdit = true,
                        isInitial = false,
                        0
                    )
                )
            }
            // The key must match the one the edit dialog sends its result under; on a result the
            // note is stored and every field is redrawn.
            waitForResult(
                "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.edit"
            ) { it: DiagnoseNote ->
                updated = it
                setupViews(it)
            }
        }
    }
}

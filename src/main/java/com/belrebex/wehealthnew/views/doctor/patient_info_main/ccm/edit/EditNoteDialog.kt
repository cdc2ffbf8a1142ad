/*
 * Full-screen dialog for adding or editing a diagnosis note's six text fields and its completion
 * date, with the mode taken from navigation arguments. Saving in edit mode sends only the fields
 * that changed to CCMViewModel, with unchanged ones as null; add mode sends every field. The view
 * model observer chosen for the mode calls onSave, which posts a result: the rebuilt note under
 * NOTE_ACTION_EDIT, or the save flag with R.id.diagnoseDetailsFragment under NOTE_ACTION_NEW. The
 * `date` field is the shared state. It is set from the note or the date picker, then read by
 * validation, change detection and both save paths.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.databinding.DialogEditDiagnoseNoteBinding
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.utils.DataTimeManager
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.CCMViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Result key that onSave uses in edit mode, with the rebuilt DiagnoseNote as the value.
 */
const val NOTE_ACTION_EDIT = "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.edit"
/**
 * Result key that onSave uses in add mode, with the Boolean save flag as the value.
 */
const val NOTE_ACTION_NEW = "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.new"

class EditNoteDialog : BaseFullScreenDialog<DialogEditDiagnoseNoteBinding>() {

	private val args: EditNoteDialogArgs by navArgs()
	/**
	 * Shows completion dates as abbreviated month, two-digit day and four-digit year, always in
	 * the US locale.
	 */
	private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)
	private val invalidText = "Field must not be empty"
	private val viewModel: CCMViewModel by viewModel()
	/**
	 * Stays null in edit mode until the user picks a date, and isCompletionSame treats null as
	 * unchanged. In add mode it is preset only for follow-up notes.
	 */
	private var date: Date? = null
	/**
	 * Lazy because Fragment resources need an attached context, which exists only after creation.
	 */
	private val density by lazy { resources.displayMetrics.density }

	private fun isEdit(): Boolean = args.isEdit

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEditDiagnoseNoteBinding {
		return DialogEditDiagnoseNoteBinding.inflate(inflater, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The edit title comes from the note's own initial flag, while the add title comes from
		// args.isInitial. Both modes prefill the fields from args.note when one is passed.
		if (isEdit()) {
			binding.title.setText("Edit ${if (args.note?.initial == true) "Initial" else "Follow-Up"}")
			setData()
		} else {
			binding.title.setText("Add ${if (args.isInitial) "Initial" else "Follow-Up"}")
			setData()
			// A follow-up note inherits the passed note's completion date, so validation passes
			// without a picker choice. An initial note keeps date null until a date is picked,
			// even if the field shows the note's date.
			if (!args.isInitial) {
				date = args.note?.dataOfCompletion
			}
		}

		setListeners()
		setupObservers()
		setKeyboardListener()
	}

	override fun setupObservers() {
		// Both observers send success to onSave, so the result key depends on the mode chosen
		// here.
		if (isEdit()) {
			viewModel.observeUpdateNote(viewLifecycleOwner, ::onSave) { showError(it) }
		} else {
			viewModel.observeNewNote(viewLifecycleOwner, ::onSave) { showError(it) }
		}
	}

	private fun setData() {
		// Without a note, all fields keep their layout defaults.
		val note = args.note ?: return
		binding.prognosis.setText(note.prognosis)
		binding.symptomManagement.setText(note.symptomManagement)
		binding.treatmentGoals.setText(note.treatmentGoals)
		binding.plannedInterventions.setText(note.plannedInterventions)
		binding.coordinationOfCare.setText(note.careCoordination)
		binding.communitySocialServicesOrder.setText(note.community)
		binding.completion.setText(if (note.dataOfCompletion != null) formatter.format(note.dataOfCompletion) else "")
	}

	private fun setListeners() {
		binding.apply {
			cancel.setOnClickListener { close() }
			save.setOnClickListener { save() }
			dateButton.setOnClickListener {
				context?.let {
					val calendar = GregorianCalendar.getInstance().apply {
						// The picker opens on the note's completion date, or on today if there is
						// none. The time of day comes from that starting value.
						time = args.note?.dataOfCompletion ?: Date()
					}
					DataTimeManager.showDatePicker(requireContext(), false, true, calendar) { year, month, day ->
						calendar.apply {
							set(Calendar.YEAR, year)
							set(Calendar.MONTH, month)
							set(Calendar.DAY_OF_MONTH, day)
							// The picked day becomes the shared date, clears any completion error
							// and is shown formatted.
							date = calendar.time
							completionError.setVisible(false)
							completion.setText(date?.let { formatter.format(it) } ?: "")
						}
					}
				}
			}

			prognosis.disableErrorOnTextChange()
			symptomManagement.disableErrorOnTextChange()
			treatmentGoals.disableErrorOnTextChange()
			plannedInterventions.disableErrorOnTextChange()
			coordinationOfCare.disableErrorOnTextChange()
			communitySocialServicesOrder.disableErrorOnTextChange()
		}
	}

	private fun save() {
		// In edit mode, validation runs only if something changed. An unchanged note makes Save do
		// nothing, with no message and no close.
		if (isEdit()) {
			if (!isSame()) {
				if (isValid()) {
					edit()
				}
			}
		} else {
			if (isValid()) {
				add()
			}
		}
	}

	private fun edit() {
		// Each unchanged field is sent as null. The completion date is null when no date was
		// picked or the picked day equals the stored day. Missing ids fall back to 0.
		viewModel.updateDiagnoseNote(
			diagnosisId = args.note?.diagnosisId ?: 0,
			noteId = args.note?.id ?: 0,
			prognosis = if (isPrognosisSame()) null else binding.prognosis.text,
			symptomManagement = if (isSymptomManagementSame()) null else binding.symptomManagement.text,
			treatmentGoals = if (isTreatmentGoalsSame()) null else binding.treatmentGoals.text,
			plannedInterventions = if (isPlannedInterventionsSame()) null else binding.plannedInterventions.text,
			careCoordination = if (isCoordinationOfCareSame()) null else binding.coordinationOfCare.text,
			community = if (isCommunitySame()) null else binding.communitySocialServicesOrder.text,
			dataOfCompletion = if (isCompletionSame()) null else date
		)
	}

	private fun add() {
		// Null text is sent as an empty string. The current time is used as the date only if date
		// is null, which isValid already rejects in add mode.
		viewModel.addDiagnoseNote(
			diagnosisId = args.diagnoseId,
			initial = args.isInitial,
			prognosis = binding.prognosis.text ?: "",
			symptomManagement = binding.symptomManagement.text ?: "",
			treatmentGoals = binding.treatmentGoals.text ?: "",
			plannedInterventions = binding.plannedInterventions.text ?: "",
			careCoordination = binding.coordinationOfCare.text ?: "",
			community = binding.communitySocialServicesOrder.text ?: "",
			dataOfCompletion = date ?: Date()
		)
	}

	private fun isSame(): Boolean {
		// Edit is skipped only when all seven comparisons match.
		return isPrognosisSame()
				&& isSymptomManagementSame()
				&& isTreatmentGoalsSame()
				&& isPlannedInterventionsSame()
				&& isCoordinationOfCareSame()
				&& isCommunitySame()
				&& isCompletionSame()
	}

	private fun isValid(): Boolean {
		// The && chain stops at the first invalid field, so only that field shows an error. For
		// example, with prognosis and treatment goals both empty, only prognosis is marked.
		return isFieldValid(binding.prognosis)
				&& isFieldValid(binding.symptomManagement)
				&& isFieldValid(binding.treatmentGoals)
				&& isFieldValid(binding.plannedInterventions)
				&& isFieldValid(binding.coordinationOfCare)
				&& isFieldValid(binding.communitySocialServicesOrder)
				&& isCompletionValid()
	}

	/**
	 * Compares the current text with the stored value. In add mode args.note may be null, so this
	 * compares against null.
	 */
	private fun isPrognosisSame() = binding.prognosis.text == args.note?.prognosis

	private fun isSymptomManagementSame() = binding.symptomManagement.text == args.note?.symptomManagement

	private fun isTreatmentGoalsSame() = binding.treatmentGoals.text == args.note?.treatmentGoals

	private fun isPlannedInterventionsSame() = binding.plannedInterventions.text == args.note?.plannedInterventions

	private fun isCoordinationOfCareSame() = binding.coordinationOfCare.text == args.note?.careCoordination

	private fun isCommunitySame() = binding.communitySocialServicesOrder.text == args.note?.community

	private fun isCompletionSame(): Boolean {
		// A null date means no new date was picked, which counts as unchanged.
		if (date == null) return true
		// A picked date on a note that had none always counts as a change.
		if (args.note?.dataOfCompletion == null) return false

		val c1 = GregorianCalendar.getInstance().apply {
			time = args.note?.dataOfCompletion ?: Date()
		}

		val c2 = GregorianCalendar.getInstance().apply {
			time = date ?: Date()
		}

		// Compares calendar day, month and year only, so two times on the same day count as the
		// same date.
		return (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
				&& c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
				&& c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
	}

	private fun isFieldValid(field: EditText): Boolean {
		// Null or empty text fails and sets the error message. Whitespace-only text such as " "
		// passes.
		return field.text.isNullOrEmpty().not().also {
			if (!it) {
				field.error = invalidText
			}
		}
	}

	private fun isCompletionValid(): Boolean {
		val valid = date != null
		// In edit mode a missing date is accepted, because the stored date is kept.
		if (isEdit() && !valid) return true

		if (!valid) {
			binding.completionError.text = invalidText
			binding.completionError.setVisible(true)
		}

		return valid
	}

	private fun onSave(save: Boolean) {
		// The save flag is used only by the add branch. The edit branch rebuilds the note from the
		// current field text, and its date falls back to the original when none was picked.
		if (isEdit()) {
			setResult(
				NOTE_ACTION_EDIT, DiagnoseNote(
				careCoordination = binding.coordinationOfCare.text,
				community = binding.communitySocialServicesOrder.text,
				createdAt = args.note?.createdAt,
				dataOfCompletion = date ?: args.note?.dataOfCompletion,
				diagnosisId = args.note?.diagnosisId,
				id = args.note?.id,
				initial = args.note?.initial,
				plannedInterventions = binding.plannedInterventions.text,
				prognosis = binding.prognosis.text,
				symptomManagement = binding.symptomManagement.text,
				treatmentGoals = binding.treatmentGoals.text,
				null
			)
			)
		} else {
			setResult(
				R.id.diagnoseDetailsFragment,
				NOTE_ACTION_NEW,
				save
			)
		}
	}

	private fun setKeyboardListener() {
		// Runs keyboardAction on every global layout pass, so the margin follows the keyboard as
		// it opens and closes.
		view?.viewTreeObserver?.addOnGlobalLayoutListener {
			keyboardAction()
		}
	}

	// Keeps the date button above the soft keyboard
	private fun keyboardAction() {
		binding.apply {
			val r = Rect()
			root.getWindowVisibleDisplayFrame(r)
			// The height hidden below the visible frame, minus system bars, is roughly the
			// keyboard height. For example: root 2000, visible frame 1100 tall, status bar 60,
			// navigation 0 gives 840. At density 2.75 the margin is 840 + 44 = 884 px.
			val bottomOffset = root.rootView.height - (r.bottom - r.top) - statusAndNavigationHeight()
			val params = dateButton.layoutParams as LinearLayout.LayoutParams
			params.bottomMargin = (bottomOffset + 16 * density).toInt()
			dateButton.layoutParams = params
		}

	}

	private fun statusAndNavigationHeight(): Int {
		var result = 0
		// Looks up the platform status bar dimension. The status bar part stays 0 if the
		// identifier is not found.
		val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId)
		}
		return result + getNavigationHeight()
	}

	private fun getNavigationHeight(): Int {
		// The navigation height is the real display height minus the app-usable height. For
		// example, 2340 minus 2214 gives 126. With no activity, both metrics stay 0, so the result
		// is 0.
		val display = activity?.windowManager?.defaultDisplay
		val realDisplayMetrics = DisplayMetrics()
		display?.getRealMetrics(realDisplayMetrics)
		val realHeight = realDisplayMetrics.heightPixels
		val displayMetrics = DisplayMetrics()
		display?.getMetrics(displayMetrics)
		val displayHeight = displayMetrics.heightPixels
		return realHeight - displayHeight
	}
}

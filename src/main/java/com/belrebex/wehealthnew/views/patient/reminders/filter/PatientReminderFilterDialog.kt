/*
 * Shows the reminder-type filter as a full-screen dialog, using one mutable list of selected type
 * ids as shared state. The list is seeded from the navigation argument, replaced by the result of
 * the type-picker dialog, and shrunk by tapping chips. After each change, setTypesData redraws the
 * chips and the Apply label. Apply and Clear both send the list back under the same result key.
 */
package com.belrebex.wehealthnew.views.patient.reminders.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.adapter.ReminderTypeFilterAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogPatientRemindersFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject

class PatientReminderFilterDialog: BaseFullScreenDialog<DialogPatientRemindersFilterBinding>() {
    /**
     * Navigation arguments are read lazily, so they are only touched from onViewCreated onward.
     */
    private val args by navArgs<PatientReminderFilterDialogArgs>()
    /**
     * Holds the selected type ids; it may contain ids that no loaded ReminderType matches.
     */
    private val typeFilters = mutableListOf<Int>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPatientRemindersFilterBinding = DialogPatientRemindersFilterBinding.inflate(inflater, container, false)

    /**
     * The adapter reports a tapped chip's type id, which deselects it.
     */
    private val typeAdapter = ReminderTypeFilterAdapter {
        onClickType(it)
    }

    private val viewModel: SelectTypeViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViews, so the first Apply label already counts the ids passed in.
        typeFilters.addAll(args.typeFilter.toTypedArray())

        setupViews()
        setupObservers()
    }

    override fun setupObservers() {
        viewModel.observeReminderType(viewLifecycleOwner, ::onLoadType) {
            showError(it)
        }

        // The picker sends back the full new selection.
        waitForResult<Array<Int>>("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderTypeFilterDialog.types") { typesFilter ->
            typeFilters.removeAll { true }
            typeFilters.addAll(typesFilter.toList())
            setTypesData()
        }
    }

    override fun setupViews() {
        binding.cancel.setOnClickListener { findNavController().popBackStack() }
        binding.apply.setOnClickListener { save() }
        // Clear empties the selection and sends the empty list, unlike Apply, which refuses to
        // send an empty list.
        binding.clear.setOnClickListener {
            typeFilters.removeIf { true }
            setResult(
                "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters",
                typeFilters
            )
        }

        binding.typeButton.setOnClickListener {
            // The picker is opened with the current ids so it can show them as already chosen.
            val action =
                PatientReminderFilterDialogDirections.toReminderTypeFilterDialog(typeFilters.toIntArray())
            findNavController().navigate(action)
        }
        // A wrapping flex row lets the chips flow onto extra lines.
        binding.typeRecycler.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding.typeRecycler.adapter = typeAdapter

        changeApplyText()
    }

    private fun save() {
        // An empty selection is never sent from Apply; a toast appears instead.
        if (typeFilters.isEmpty()) {
            Toast.makeText(context, "Nothing selected!", Toast.LENGTH_SHORT).show()
            return
        }

        setResult(
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters",
            typeFilters
        )
    }

    /**
     * The loaded list is ignored; setTypesData reads viewModel.reminderTypes directly.
     */
    private fun onLoadType(r: List<ReminderType>) {
        setTypesData()
    }

    private fun onClickType(type: Int) {
        // Removes every copy of the id, so duplicates are removed too.
        typeFilters.removeIf { it == type }
        setTypesData()
    }

    private fun setTypesData() {
        // With types 1, 2 and 3 loaded and typeFilters [2, 5], one chip (type 2) is shown, and the
        // label reads "Apply (2)" because it counts ids, not matches.
        val set = viewModel.reminderTypes.filter { typeFilters.contains(it.id) }
        typeAdapter.submitList(set)
        binding.typeRecycler.setVisible(set.isNotEmpty())
        binding.typeName.setVisible(set.isEmpty())
        changeApplyText()
    }

    private fun changeApplyText() {
        val count = typeFilters.size
        binding.apply.text = if (count > 0) "Apply ($count)" else "Apply"
    }
}

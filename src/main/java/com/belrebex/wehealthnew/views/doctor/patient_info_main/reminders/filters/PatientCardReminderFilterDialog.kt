/*
 * A full-screen dialog that edits two reminder filters, a list of "for" strings and a list of
 * reminder type ids, both seeded from navigation arguments. Each selection shows as a wrapping row
 * of chips, and tapping a chip removes it. The for and type buttons open sub-dialogs, and the
 * result each one returns replaces the matching list outright. Type chips are built by matching
 * the selected ids against the reminder types the view model has loaded. Apply and Clear both post
 * the two lists as a Pair under ARG_REMINDER_FILTERS.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.adapter.ReminderForFilterAdapter
import com.belrebex.wehealthnew.adapter.ReminderTypeFilterAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogPatientCardRemindersFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject

/**
 * The key under which both Apply and Clear post Pair(typeFilters, forFilters), with the type ids
 * first and the for strings second.
 */
const val ARG_REMINDER_FILTERS = "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"

class PatientCardReminderFilterDialog :
    BaseFullScreenDialog<DialogPatientCardRemindersFilterBinding>() {
    private val args: PatientCardReminderFilterDialogArgs by navArgs()

    /**
     * Chip clicks and sub-dialog results edit this list in place, and the same instance is handed
     * to forAdapter.
     */
    private val forFilters: MutableList<String> = arrayListOf()
    private val typeFilters = arrayListOf<Int>()

    private val forAdapter = ReminderForFilterAdapter(::onClickFor)
    private val typeAdapter = ReminderTypeFilterAdapter(::onClickType)
    private val viewModel: SelectTypeViewModel by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPatientCardRemindersFilterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists start from the navigation arguments before the views read them.
        forFilters.addAll(args.forFilter)
        typeFilters.addAll(args.typeFilter.toTypedArray())
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.apply.setOnClickListener {
            save()
        }
        binding.clear.setOnClickListener {
            // Clear empties both lists and posts the empty pair right away, while Apply refuses to
            // post when nothing is selected.
            typeFilters.removeIf { true }
            forFilters.removeIf { true }
            setResult(
                ARG_REMINDER_FILTERS,
                Pair(typeFilters, forFilters)
            )
        }

        binding.forButton.setOnClickListener {
            findNavController().navigate(
                PatientCardReminderFilterDialogDirections.toReminderForFilterDialog(forFilters.toTypedArray()),
            )
        }
        binding.typeButton.setOnClickListener {
            findNavController().navigate(
                PatientCardReminderFilterDialogDirections.toReminderTypeFilterDialog(typeFilters.toIntArray()),
            )
        }

        binding.forRecycler.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding.forRecycler.adapter = forAdapter
        // For chips can be shown at once because they are plain strings, but type chips need the
        // loaded ReminderType objects and so appear only through setTypesData.
        forAdapter.submitList(forFilters)
        binding.forRecycler.setVisible(forFilters.isNotEmpty())
        binding.forName.setVisible(forFilters.isEmpty())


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
        // With no selection in either list, Apply shows a toast and posts no result.
        if (forFilters.isEmpty() && typeFilters.isEmpty()) {
            Toast.makeText(context, "Nothing selected!", Toast.LENGTH_SHORT).show()
            return
        }
        setResult(
            ARG_REMINDER_FILTERS,
            Pair(typeFilters, forFilters)
        )
    }

    override fun setupObservers() {
        viewModel.observeReminderType(viewLifecycleOwner, ::onLoadType, ::showError)
        // The type sub-dialog returns the full new set of ids, so the old ids are cleared before
        // the new ones are added.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderTypeFilterDialog.types") { types: Array<Int> ->
            typeFilters.removeAll { true }
            typeFilters.addAll(types)
            setTypesData()
        }
        // Like the type result, this replaces the whole for list and then refreshes the chips, the
        // empty-state label and the Apply count.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderForFilterDialog.for") { types: Array<String> ->
            forFilters.removeAll { true }
            forFilters.addAll(types)
            forAdapter.submitList(forFilters)
            forAdapter.notifyDataSetChanged()
            binding.forRecycler.setVisible(forFilters.isNotEmpty())
            binding.forName.setVisible(forFilters.isEmpty())
            changeApplyText()
        }
    }

    private fun onLoadType(items: List<ReminderType>) {
        // The chips are rebuilt from viewModel.reminderTypes rather than from the items argument.
        setTypesData()
    }

    private fun onClickFor(forData: String) {
        // The index is taken before the removal so that notifyItemRemoved targets the row that was
        // removed; with ["a","b","c"], tapping "b" gives index 1.
        val index = forFilters.indexOf(forData)
        forFilters.removeIf { it == forData }
        forAdapter.submitList(forFilters)
        forAdapter.notifyItemRemoved(index)
        binding.forRecycler.setVisible(forFilters.isNotEmpty())
        binding.forName.setVisible(forFilters.isEmpty())
        changeApplyText()
    }

    private fun onClickType(typeId: Int) {
        typeFilters.removeIf { it == typeId }
        setTypesData()
    }

    private fun setTypesData() {
        // Chips follow the order of reminderTypes, not the order of selection: with loaded ids
        // 1,2,3 and typeFilters [3,1], the chips show 1 then 3. A selected id that has no loaded
        // type gets no chip but still counts toward the Apply total.
        val selectedTypes = viewModel.reminderTypes.filter {
            typeFilters.contains(it.id)
        }
        typeAdapter.submitList(selectedTypes)
        binding.typeRecycler.setVisible(selectedTypes.isNotEmpty())
        binding.typeName.setVisible(selectedTypes.isEmpty())
        changeApplyText()
    }

    private fun changeApplyText() {
        // The count covers both lists; for example, 2 type ids and 1 for entry give "Apply (3)",
        // and 0 of each gives "Apply".
        val total = typeFilters.size + forFilters.size
        binding.apply.text = if (total > 0) "Apply ($total)" else "Apply"
    }
}

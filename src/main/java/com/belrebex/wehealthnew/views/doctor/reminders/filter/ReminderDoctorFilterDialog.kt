/*
 * Full-screen dialog where a doctor picks reminder filters: "for" values, reminder type ids and
 * one patient. It starts from the navigation arguments. It opens a separate dialog for each kind
 * of filter and takes each one's answer through a waitForResult key. Those answers replace the
 * shared forFilters, typeFilters and patient state, which then drives the chips, the placeholders
 * and the count on the Apply button. Apply or Clear hands back a Triple under
 * ARG_REMINDER_FILTERS. onViewCreated fills the state before setupViews and setupObservers read
 * it.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderForFilterAdapter
import com.belrebex.wehealthnew.adapter.ReminderTypeFilterAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogDoctorRemindersFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.Patient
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

/**
 * Key for the result, which is a Triple in the order (type ids, for values, patient); the receiver
 * must read it with that key and that order.
 */
const val ARG_REMINDER_FILTERS = "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"

class ReminderDoctorFilterDialog :
    BaseFullScreenDialog<DialogDoctorRemindersFilterBinding>() {
    private val args by navArgs<ReminderDoctorFilterDialogArgs>()
    /**
     * The same list object goes to forAdapter on every submitList, so changes to it are followed
     * by explicit notify calls.
     */
    private val forFilters: MutableList<String> = mutableListOf()
    /**
     * Selected type ids; chips appear only for ids that also exist in viewModel.reminderTypes.
     */
    private val typeFilters: MutableList<Int> = mutableListOf()
    /**
     * Null means no patient filter; a non-null patient adds one to the Apply count.
     */
    private var patient: Patient? = null

    private val forAdapter =
        ReminderForFilterAdapter({ item -> onClickFor(item) })
    private val typeAdapter =
        ReminderTypeFilterAdapter({ item -> onClickType(item) })
    private val viewModel by inject<SelectTypeViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDoctorRemindersFilterBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before setupViews so the first chips, placeholders and Apply count show the
        // incoming filters.
        forFilters.addAll(args.forFilter)
        typeFilters.addAll(args.typeFilter.toTypedArray())
        patient = args.patient
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.apply {
            // Leaves without setting a result.
            cancel.setOnClickListener { findNavController().popBackStack() }
            apply.setOnClickListener { save() }
            clear.setOnClickListener {
                // Clearing sends the now-empty Triple at once, under the same key as save();
                // setResult closes the dialog.
                typeFilters.removeIf { true }
                forFilters.removeIf { true }
                this@ReminderDoctorFilterDialog.patient = null
                setResult(
                    ARG_REMINDER_FILTERS,
                    Triple(typeFilters, forFilters, this@ReminderDoctorFilterDialog.patient),
                )
            }

            patient.setOnClickListener {
                findNavController().navigate(
                    ReminderDoctorFilterDialogDirections.toSearchPatientDialog(
                        this@ReminderDoctorFilterDialog.patient?.id ?: -1
                    )
                )
            }
            forButton.setOnClickListener {
                findNavController().navigate(
                    ReminderDoctorFilterDialogDirections.toReminderForFilterDialog(
                        forFilters.toTypedArray()
                    )
                )
            }
            typeButton.setOnClickListener {
                findNavController().navigate(
                    ReminderDoctorFilterDialogDirections.toReminderTypeFilterDialog(
                        typeFilters.toIntArray()
                    )
                )
            }
            val forLayoutManager = FlexboxLayoutManager(context)
            forLayoutManager.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            forRecycler.layoutManager = forLayoutManager
            forRecycler.adapter = forAdapter
            forAdapter.submitList(forFilters)

            // Either the chips or the placeholder label is shown, never both.
            forRecycler.setVisible(forFilters.isNotEmpty())
            forName.setVisible(forFilters.isEmpty())

            val typeLayoutManager = FlexboxLayoutManager(context)
            typeLayoutManager.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            typeRecycler.layoutManager = typeLayoutManager
            typeRecycler.adapter = typeAdapter
            // A blank or missing full name falls back to the email; the placeholder text appears
            // only when the email is also null. For example, a name of "  " with an email set
            // shows the email.
            patientName.text =
                if (this@ReminderDoctorFilterDialog.patient?.fullName?.trim().isNullOrEmpty()) (this@ReminderDoctorFilterDialog.patient?.email
                    ?: "Search patient") else this@ReminderDoctorFilterDialog.patient?.fullName
            // The colour is picked by comparing the shown text to the placeholder string, not by
            // checking patient.
            patientName.setTextColor(
                resources.getColor(
                    if (patientName.text == "Search patient") R.color.search_color else R.color.text_color,
                    null
                )
            )
            // Type chips are not built here; setTypesData runs when the reminder types arrive
            // through onLoadType.
            changeApplyText()
        }
    }

    private fun save() {
        // At least one filter is needed to apply; with all three empty, a toast is shown and the
        // dialog stays open.
        if (forFilters.isNotEmpty() || typeFilters.isNotEmpty() || patient != null) {
            setResult(
                ARG_REMINDER_FILTERS,
                Triple(typeFilters, forFilters, patient),
            )
        } else {
            Toast.makeText(context, "Nothing selected!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupObservers() {
        // onLoadType ignores its argument and reads viewModel.reminderTypes instead.
        viewModel.observeReminderType(viewLifecycleOwner, ::onLoadType, this::showError)
        waitForResult<Array<Int>>("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderTypeFilterDialog.types") {
            // The type dialog's answer replaces the whole list instead of merging with it.
            typeFilters.removeAll { true }
            typeFilters.addAll(it)
            setTypesData()
        }
        waitForResult<Array<String>>("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderForFilterDialog.for") {
            forFilters.removeAll { true }
            forFilters.addAll(it)
            forAdapter.submitList(forFilters)
            // A full refresh is needed because submitList gets the same list instance again.
            forAdapter.notifyDataSetChanged()
            binding.forRecycler.setVisible(forFilters.isNotEmpty())
            binding.forName.setVisible(forFilters.isEmpty())
            changeApplyText()
        }
        waitForResult<Patient>("com.belrebex.wehealthnew.views.doctor.reminders.edit.search.SearchPatientDialog.patient") {
            patient = it
            // Unlike setupViews, only a null name falls back to the email here, so a blank name is
            // shown as is.
            binding.patientName.text = it.fullName ?: it.email
            binding.patientName
                .setTextColor(resources.getColor(R.color.text_color, null))
            changeApplyText()
        }
    }

    private fun onLoadType(types: List<ReminderType>) {
        setTypesData()
    }

    internal fun onClickFor(for_: String) {
        // The index is read before removal so notifyItemRemoved gets the old position.
        val index = forFilters.indexOf(for_)
        forFilters.removeIf { it == for_ }
        forAdapter.submitList(forFilters)
        forAdapter.notifyItemRemoved(index)
        binding.forRecycler.setVisible(forFilters.isNotEmpty())
        binding.forName.setVisible(forFilters.isEmpty())
        changeApplyText()
    }

    internal fun onClickType(type: Int) {
        typeFilters.removeIf { it == type }
        setTypesData()
    }

    private fun setTypesData() {
        // Ids that are missing from reminderTypes stay in typeFilters and still count toward
        // Apply. For example, typeFilters [1, 5] with known ids 1 and 2 gives one chip but adds 2
        // to the count.
        val types = viewModel.reminderTypes.filter { typeFilters.contains(it.id) }
        typeAdapter.submitList(types)
        binding.typeRecycler.setVisible(types.isNotEmpty())
        binding.typeName.setVisible(types.isEmpty())
        changeApplyText()
    }

    private fun changeApplyText() {
        var count = 0
        // For example, a patient, two for values and one type id give "Apply (4)".
        if (patient != null) count++
        count += forFilters.size
        count += typeFilters.size
        binding.apply.text = if (count > 0) "Apply ($count)" else "Apply"
    }
}

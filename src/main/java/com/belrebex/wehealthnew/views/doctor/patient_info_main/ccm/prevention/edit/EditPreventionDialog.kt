/*
 * Shows a full-screen dialog that adds a prevention, meaning a vaccine with its dates, or edits an
 * existing one when the navigation args carry a vaccine. Each adapter row pairs a Date with an id:
 * id 0 marks a row not yet stored, and the epoch date marks a row whose date has not been picked.
 * Dates are picked through MaterialDatePicker and written back by dataChanged, while confirmed
 * removals of stored rows collect in datesToDelete. On save, validate runs first, then either one
 * addPrevention call or a chained sequence of delete, update and add calls, ending with setResult
 * under KEY_ADDED.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.PreventionDateAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditPreventionBinding
import com.belrebex.wehealthnew.repository.models.prevention.Vaccine
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.PreventionViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import org.koin.android.viewmodel.ext.android.viewModel

const val ARG_PREVENTION_ADDED =
        "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit.EditPreventionDialog.added"

class EditPreventionDialog : BaseFullScreenDialog<DialogEditPreventionBinding>() {

    /**
     * Holds the chosen vaccine. It is set from the picker list, or on edit by matching
     * args.vaccine's name in the loaded list, and validate refuses to save while it is null.
     */
    private var vaccine: Vaccine? = null
    private val adapter = PreventionDateAdapter(this::changeDate, this::deleteDate)
    private val args: EditPreventionDialogArgs by navArgs()
    private val viewModel: PreventionViewModel by viewModel()
    /**
     * Ids of stored dates the user confirmed for removal. updatePrevention sends them first; rows
     * with id 0 never enter this list.
     */
    private val datesToDelete = mutableListOf<Long>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEditPreventionBinding {
        return DialogEditPreventionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        with(binding) {
            cancel.setOnClickListener {
                findNavController().popBackStack()
            }

            addDate.setOnClickListener {
                val list = adapter.currentList.toMutableList()
                // Appends an unset row with the epoch date and id 0. It counts as new on update
                // and blocks validate until a date is picked.
                list.add(Date(0L) to 0L)
                adapter.submitList(list)
            }

            dateRecycler.layoutManager = LinearLayoutManager(context)
            dateRecycler.adapter = adapter

            nameLayout.setOnClickListener {
                // Passes an empty list when the view model has no vaccines yet, so the dialog just
                // has no names.
                showVaccinesDialog(viewModel.getVaccine() ?: listOf())
            }

            save.setOnClickListener {
                if (validate()) {
                    // A null args.vaccine means add mode; otherwise the existing prevention is
                    // edited.
                    if (args.vaccine == null) {
                        saveNewPrevention()
                    } else {
                        updatePrevention()
                    }
                }
            }

            title.text = if (args.vaccine != null) "Edit Prevention" else "Add Prevention"
        }
    }

    // Removed dates are deleted first, then changed dates are updated and new ones added.
    private fun updatePrevention() {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // Rows still carrying id 0 were added in this dialog and are sent through addDates.
        val newDates = adapter.currentList.filter { it.second == 0L }
        val changed = adapter.currentList.filter {
            if (it.second > 0) {
                val old = args.vaccine?.dates?.firstOrNull { d -> d.id == it.second }
                // A stored row counts as changed only if its millis differ from the original date
                // with the same id. For example, an id missing from args.vaccine.dates is never
                // counted.
                if (old != null) old.date.time != it.first.time else false
            } else {
                false
            }
        }
        // Each view model call starts the next one inside its callback, so deletes, updates and
        // adds run in that order. setResult is called only after the last call made. The "No
        // changes!" toast appears only when nothing was deleted, changed or added.
        if (datesToDelete.isNotEmpty()) {
            viewModel.deleteDates(datesToDelete) {
                if (changed.isNotEmpty()) {
                    viewModel.updateDates(changed.map { dateFormat.format(it.first) to it.second }) {
                        if (newDates.isNotEmpty()) {
                            viewModel.addDates(
                                newDates.map { dateFormat.format(it.first) to (args.vaccine?.id ?: 0L) }
                            ) {
                                setResult(KEY_ADDED, true)
                            }
                        } else {
                            setResult(KEY_ADDED, true)
                        }
                    }
                } else {
                    if (newDates.isNotEmpty()) {
                        viewModel.addDates(
                            newDates.map { dateFormat.format(it.first) to (args.vaccine?.id ?: 0L) }
                        ) {
                            setResult(KEY_ADDED, true)
                        }
                    } else {
                        setResult(KEY_ADDED, true)
                    }
                }
            }
        } else {
            if (changed.isNotEmpty()) {
                viewModel.updateDates(changed.map { dateFormat.format(it.first) to it.second }) {
                    if (newDates.isNotEmpty()) {
                        viewModel.addDates(
                            newDates.map { dateFormat.format(it.first) to (args.vaccine?.id ?: 0L) }
                        ) {
                            setResult(KEY_ADDED, true)
                        }
                    } else {
                        setResult(KEY_ADDED, true)
                    }
                }
            } else {
                if (newDates.isNotEmpty()) {
                    viewModel.addDates(
                        newDates.map { dateFormat.format(it.first) to (args.vaccine?.id ?: 0L) }
                    ) {
                        setResult(KEY_ADDED, true)
                    }
                } else {
                    Toast.makeText(context, "No changes!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun saveNewPrevention() {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // Every row is formatted as dd/MM/yyyy with US locale, because validate has already
        // rejected unset dates.
        val list = adapter.currentList.map { dateFormat.format(it.first) }
        // After validate, vaccine is non-null, so its id is sent along with args.id and the
        // formatted dates.
        viewModel.addPrevention(vaccine?.id ?: 0, args.id, list) {
            setResult(KEY_ADDED, true)
        }
    }

    private fun validate(): Boolean {
        if (vaccine == null) {
            Toast.makeText(context, "Vaccine not selected!", Toast.LENGTH_SHORT).show()
            return false
        }
        // Epoch or earlier millis mark a row whose date was never picked.
        if (adapter.currentList.any { it.first.time <= 0 }) {
            Toast.makeText(context, "Date not selected!", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun setupObservers() {
        viewModel.observeVaccines(
            viewLifecycleOwner,
            {
                // Rows and the vaccine label are filled only in edit mode, once the vaccine list
                // arrives, because the selected vaccine must be found by name in that list.
                if (args.vaccine != null) {
                    vaccine = it.firstOrNull { v -> v.name == args.vaccine?.name }
                    adapter.submitList(args.vaccine?.dates?.map { d -> d.date to d.id } ?: emptyList())
                    setupVaccine()
                }
            },
            { showError(it) }
        )
    }

    private fun changeDate(date: Date, pos: Int) {
        startDateDialog(date) {
            dataChanged(it, pos)
        }
    }

    private fun deleteDate(id: Long, func: () -> Unit) {
        context?.let {
            DialogUtils.showDeleteDialog(
                it,
                "Delete Date",
                "Are you sure you want to delete the date?",
                {
                    // Only stored ids are queued for deletion. The callback given by the adapter
                    // runs after the user confirms.
                    if (id != 0L) datesToDelete.add(id)
                    func()
                },
                null,
                null
            )
        }
    }

    private fun startDateDialog(date: Date, returnFn: (date: Date) -> Unit) {
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setSelection(if (date.time == 0L) MaterialDatePicker.todayInUtcMilliseconds() else date.time)
                .setTitleText("Select date")
                .build()

        datePicker.addOnPositiveButtonClickListener { l: Long? ->
            val d = Date()
            // A null selection becomes epoch 0, which dataChanged keeps as is and validate then
            // rejects.
            d.time = l ?: 0
            returnFn(d)
        }

        datePicker.show(childFragmentManager, "date_select")
    }

    private fun dataChanged(date: Date, pos: Int) {
        val list = adapter.currentList.toMutableList()
        // The old row is read before it is replaced, so its id survives the edit and a stored date
        // is later seen as changed rather than new.
        val id = list[pos]
        // MaterialDatePicker returns UTC midnight; its UTC year, month and day are copied to
        // local midnight of the same calendar day.
        val utc = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.time = date
        val calendar = GregorianCalendar.getInstance()
        calendar.time = date
        // For example, a pick of 5 March at 00:00 UTC would be 4 March 19:00 in a UTC-5 zone.
        // Clearing the local calendar and setting year, month and day from the UTC fields gives 5
        // March 00:00 local time.
        if (date.time != 0L) {
            calendar.clear()
            calendar.set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
        }
        list.removeAt(pos)
        list.add(pos, calendar.time to id.second)
        // A new list is submitted rather than the current one being mutated, so the adapter sees a
        // changed list.
        adapter.submitList(list)
    }

    private fun showVaccinesDialog(list: List<Vaccine>) {
        val names = list.map { it.name }
        context?.let { ctx ->
            DialogUtils.showTextSelectionDialog(
                ctx,
                names
            ) {
                // The vaccine is matched back by name, so with duplicate names the first match
                // wins.
                vaccine = list.firstOrNull { l -> l.name == it }
                setupVaccine()
            }
        }
    }

    private fun setupVaccine() {
        binding.vaccineName.text = vaccine?.name
        val colors =
            ResourcesCompat.getColorStateList(resources, R.color.text_color, null)
        binding.vaccineName.setTextColor(colors)
    }

    companion object {
        /**
         * This is the result key that setResult uses to report a successful save to the caller.
         */
        const val KEY_ADDED =
            ARG_PREVENTION_ADDED
    }
}

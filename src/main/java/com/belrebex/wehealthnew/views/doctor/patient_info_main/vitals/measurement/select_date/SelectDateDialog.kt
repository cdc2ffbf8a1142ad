/*
 * Shows a bottom sheet where one date can be chosen from a calendar that covers a single month for
 * a patient. The Koin-injected view model gets the patient id before any request, and the day list
 * it delivers is handed to the ItemBinder so the calendar can redraw. The next and previous
 * buttons change the view model's month, which refetches, and then rebuild the calendar for that
 * month. A tapped day comes back through onSelectDay and updates both the shown text and selected.
 * Save dismisses the dialog and passes selected to onSave.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.select_date

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogSelectStatisticDateBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.calendar.ItemBinder
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectDateDialog(
    private val date: LocalDate,
    context: Context,
    private val patientId: Long,
    private val onSave: (date: LocalDate) -> Unit
) : BottomSheetDialog(context, R.style.FullWidthBottomSheetDialog), KoinComponent {

    private val viewModel: DateSelectionViewModel by inject()

    private lateinit var binding: DialogSelectStatisticDateBinding

    /**
     * ItemBinder calls onSelectDay with the previously chosen date and the newly chosen one.
     */
    private val dayBinder = ItemBinder(this::onSelectDay)

    private var selected: LocalDate? = null

    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectStatisticDateBinding.inflate(context.getInflater())
        setContentView(binding.root)
        // This must run before setupViews, because setupViews sends the first month request using
        // this id.
        viewModel.patientId = patientId
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.save.setOnClickListener {
            if (selected != null) {
                dismiss()
                onSave(selected!!)
            } else {
                Toast.makeText(it.context, "Please select date!", Toast.LENGTH_SHORT).show()
            }
        }
        binding.calendarView.dayBinder = dayBinder
        setMonth()
        // This is needed because the month's initial value never went through its setter, so
        // nothing has been fetched yet.
        viewModel.getMonthIndicators()
        binding.nextMonth.setOnClickListener {
            // Assigning month runs its setter, which starts the request. setMonth then rebuilds
            // the calendar for the new month.
            viewModel.month = viewModel.month.plusMonths(1)
            setMonth()
        }
        binding.previousMonth.setOnClickListener {
            viewModel.month = viewModel.month.minusMonths(1)
            setMonth()
        }
        binding.textView73.text = context.getString(R.string.please_select_date)
        // Preselects the constructor date so Save works without a tap. The calendar still opens on
        // viewModel.month, not on this date's month.
        setDate(date)
    }

    private fun setupObservers() {
        viewModel.observeDays(this, {
            dayBinder.measureFailDays = it
            // Redraws every cell so the new day list is shown for the current month.
            binding.calendarView.notifyCalendarChanged()
        }, { showError(it) })
    }

    private fun setMonth() {
        // Passing the same month as both start and end limits the calendar to that one month.
        binding.calendarView.setup(viewModel.month, viewModel.month, DayOfWeek.SUNDAY)
        binding.monthText.text = viewModel.month.month.getDisplayName(TextStyle.FULL, Locale.US)
    }

    private fun onSelectDay(old: LocalDate, date: LocalDate) {
        // Both the new cell and the old cell are refreshed, so the old highlight is redrawn away
        // as the new one appears.
        binding.calendarView.notifyDateChanged(date)
        binding.calendarView.notifyDateChanged(old)
        setDate(date)
    }

    private fun setDate(start: LocalDate) {
        binding.calendarDate.text = start.format(formatter)
        selected = start
    }
}

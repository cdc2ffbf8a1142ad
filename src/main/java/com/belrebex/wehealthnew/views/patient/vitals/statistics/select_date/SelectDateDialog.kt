/*
 * Shows a bottom-sheet dialog where the user picks a date range in a calendar that shows one month
 * at a time. The ItemBinder holds the selection, which starts out with the given start and end.
 * Each tap calls back into onSelectDay, which binds every cell again and rewrites the period
 * label. The injected view model keeps the shown month and the patient id, and the day list it
 * sends marks the failed-measurement days.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogSelectStatisticDateBinding
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.DateSelection
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.ItemBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class SelectDateDialog(
    startDate: LocalDate,
    endDate: LocalDate,
    context: Context,
    private val patientId: Long?,
    private val onSave: (DateSelection) -> Unit
) : BottomSheetDialog(context, R.style.FullWidthBottomSheetDialog), KoinComponent {

    private lateinit var binding: DialogSelectStatisticDateBinding
    /**
     * The reference to onSelectDay is made before binding exists. It only runs after a tap, and by
     * then onCreate has inflated the views.
     */
    private val dayBinder = ItemBinder(this::onSelectDay, DateSelection(startDate, endDate))
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    private val viewModel: StatisticDateSelectionViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectStatisticDateBinding.inflate(context.getInflater(), null, false)
        setContentView(binding.root)
        // Set before setupViews, because that requests the month indicators from the view model.
        viewModel.patientId = patientId
        setupViews()
        setupObservers()
    }

    private fun setupViews() = binding.run {
        cancel.setOnClickListener { dismiss() }
        save.setOnClickListener {
            // Save passes the selection on only when both ends are set; otherwise a toast asks for
            // a range.
            if (dayBinder.selection.startDate != null && dayBinder.selection.endDate != null) {
                dismiss()
                onSave(dayBinder.selection)
            } else Toast.makeText(it.context, "Please select range of dates!", Toast.LENGTH_SHORT).show()
        }
        calendarView.dayBinder = dayBinder
        setMonth()
        // Requested only here, for the month shown when the dialog opens; the arrow handlers below
        // only call setMonth.
        viewModel.getMonthIndicators()
        nextMonth.setOnClickListener {
            viewModel.month = viewModel.month.plusMonths(1)
            setMonth()
        }
        previousMonth.setOnClickListener {
            viewModel.month = viewModel.month.minusMonths(1)
            setMonth()
        }
        setDate(dayBinder.selection.startDate, dayBinder.selection.endDate)
    }

    private fun setupObservers() {
        viewModel.observeDays(this, {
            dayBinder.measureFailDays = it
            // Binds every cell again so the new fail days get their red text.
            binding.calendarView.notifyCalendarChanged()
        }, {
            showError(it)
        })
    }

    private fun setMonth() = binding.run {
        // Passing the same start and end month limits the calendar to one month. Each arrow moves
        // viewModel.month and runs setup again.
        calendarView.setup(viewModel.month, viewModel.month, DayOfWeek.SUNDAY)
        monthText.text = viewModel.month.month.getDisplayName(TextStyle.FULL, Locale.US)
    }

    internal fun onSelectDay(start: LocalDate?, end: LocalDate?) {
        binding.calendarView.notifyCalendarChanged()
        setDate(start, end)
    }

    private fun setDate(start: LocalDate?, end: LocalDate?) {
        // Shows both ends in MM/dd/yyyy form, and an empty label while the range is still open.
        binding.calendarDate.text = if (start != null && end != null) {
            "Period: ${start.format(formatter)} - ${end.format(formatter)}"
        } else ""
    }
}

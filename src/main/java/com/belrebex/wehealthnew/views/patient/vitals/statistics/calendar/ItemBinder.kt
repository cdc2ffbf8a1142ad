/*
 * Binds each calendar day to a DayItem. It works out the start, end, in-range and
 * failed-measurement flags from the current DateSelection and the list of failed day-of-month
 * numbers. A tap swaps in a new selection from getSelection and reports its start and end through
 * onClick. The caller must then refresh the calendar so every cell is bound again.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.LocalDate

class ItemBinder(private val onClick: (LocalDate?, LocalDate?) -> Unit, var selection: DateSelection) : DayBinder<DayItem> {

    /**
     * These are day-of-month numbers, not dates, so a number matches that day in whichever month
     * is shown.
     */
    var measureFailDays: List<Int> = emptyList()

    override fun create(view: View) = DayItem(view)

    override fun bind(container: DayItem, day: CalendarDay) {
        val isStart = day.date == selection.startDate
        val isEnd = day.date == selection.endDate
        // Cells are highlighted only when the range is complete. isBetween leaves out both ends,
        // so the isStart and isEnd terms add them back.
        val isSelected = (selection.endDate != null && selection.startDate != null)
                && ((day.date.isBetween(selection.startDate!!, selection.endDate!!) || isStart || isEnd))
        val isFail = measureFailDays.find { it == day.day } != null
        container.bindData(day, isStart, isEnd, isSelected, isFail)
        container.setOnClickListener {
            selection = getSelection(day.date, selection)
            onClick(selection.startDate, selection.endDate)
            println(selection)
        }
    }

    private fun LocalDate.isBetween(start: LocalDate, end: LocalDate) = this.isAfter(start) && this.isBefore(end)

    // A later click closes an open range; any other click starts a new one.
    private fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
        val startDate = dateSelection.startDate
        val endDate = dateSelection.endDate

        if (startDate != null) {
            // With start 5 and no end, a click on 9 gives the range 5 to 9. A click on 5 or 3, or
            // any click once an end exists, starts over at the clicked day with no end.
            if (clickedDate >= startDate && endDate == null) {
                if (clickedDate != startDate) {
                    return DateSelection(startDate, clickedDate)
                }
            }
            return DateSelection(clickedDate, null)
        } else {
            return DateSelection(clickedDate, null)
        }
    }
}

/*
 * Binds calendar day cells, marking the selected date and any failed measurement days, and reports
 * each tap to onClick with the previously tapped date and the new one.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.LocalDate

class ItemBinder(
    private val onClick: (select: LocalDate, date: LocalDate) -> Unit
) :
    DayBinder<DayItem> {

    var selected = LocalDate.now()

    var selectedDate = LocalDate.now()

    var measureFailDays: List<Int> = emptyList()

    override fun bind(container: DayItem, day: CalendarDay) {
        val isSelected = selected == day.date
        val isFail = measureFailDays.any { it == day.day }
        container.bindData(day, isSelected, isFail)
        // selected changes before the callback and selectedDate after it, so tapping the 9th after
        // the 4th calls onClick(4th, 9th).
        container.setOnClickListener {
            selected = day.date
            onClick(selectedDate, day.date)
            selectedDate = day.date
        }
    }

    override fun create(view: View): DayItem {
        return DayItem(view)
    }
}

// Stands in for com.kizitonwose.calendarview.model.CalendarDay of CalendarView 1.x (not served): one day
// cell of the month grid, with the month it belongs to.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    /** The day of the month. */
    val day: Int get() = date.dayOfMonth
}

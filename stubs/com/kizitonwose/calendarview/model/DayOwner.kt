// Stands in for com.kizitonwose.calendarview.model.DayOwner of CalendarView 1.x (not served): whether a
// day cell is of the month shown or fills a week from the month before or after.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

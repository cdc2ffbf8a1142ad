// Stands in for com.kizitonwose.calendarview.ui.ViewContainer of CalendarView 1.x (not served): holds the
// view of one day cell, as the caller's DayBinder makes it.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)

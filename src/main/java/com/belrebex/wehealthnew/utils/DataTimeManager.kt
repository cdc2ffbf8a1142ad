/*
 * Chains a date picker into a time picker and hands the caller one Calendar built from both
 * choices. The time dialog opens only from the date dialog's confirm callback, so closing either
 * one without confirming never calls the action. The calendar passed in sets the dates and times
 * the dialogs open on.
 */
package com.belrebex.wehealthnew.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.GregorianCalendar

object DataTimeManager {
    /**
     * Starts from the current moment, so the picker opens on today and earlier days cannot be
     * chosen.
     */
    fun showDataTimePiker(context: Context, action : (Calendar) -> Unit) {
        showDataTimePiker(context, GregorianCalendar.getInstance(), action)
    }

    /**
     * The date dialog gets useMinDate true, so days before the seed calendar's date are blocked. A
     * fresh Calendar is built rather than changing the seed, which stays untouched. Seconds and
     * milliseconds are zeroed, so picking 14:07 gives exactly 14:07:00.000 local time. The month
     * is zero-based from the picker and in Calendar.MONTH, so no offset is needed.
     */
    fun showDataTimePiker(context: Context, calendar: Calendar, action: (Calendar) -> Unit) {
        showDatePicker(
            context,
            true,
            false,
            calendar
        ) { yearSelected, monthSelected, daySelected ->
            showTimePiker(context, calendar) { hourSelected, minuteSelected ->
                action(GregorianCalendar.getInstance().apply {
                    set(Calendar.YEAR, yearSelected)
                    set(Calendar.MONTH, monthSelected)
                    set(Calendar.DAY_OF_MONTH, daySelected)
                    set(Calendar.HOUR_OF_DAY, hourSelected)
                    set(Calendar.MINUTE, minuteSelected)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                })
            }
        }
    }

    fun showDatePicker(
        context: Context,
        useMinDate: Boolean,
        useMaxDate: Boolean,
        calendar: Calendar,
        action: (year: Int, month: Int, day: Int) -> Unit
    ) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create the DatePickerDialog instance
        val datePicker = DatePickerDialog(context,
            DatePickerDialog.OnDateSetListener { datePicker, yearSelected, monthSelected, daySelected ->
                action(yearSelected, monthSelected, daySelected)
            }, year, month, day
        )

        val c = GregorianCalendar.getInstance()

        if (useMinDate) {
            // The minimum is the seed calendar's own instant, not today, so a seed in the past
            // allows past days.
            datePicker.datePicker.minDate = calendar.timeInMillis
        }

        if (useMaxDate) {
            datePicker.datePicker.maxDate = c.timeInMillis
        }
        // Show
        datePicker.show()
    }

    /**
     * The false argument opens a 12-hour clock seeded from calendar, but the callback still
     * receives hourOfDay in the 0–23 range.
     */
    fun showTimePiker(context: Context, calendar: Calendar, action: (hour : Int, minute: Int) -> Unit) {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            context,
            { _, hourOfDay, minuteSelected ->

                action(hourOfDay, minuteSelected)
            }, hour, minute, false
        )
        timePickerDialog.show()
    }
}

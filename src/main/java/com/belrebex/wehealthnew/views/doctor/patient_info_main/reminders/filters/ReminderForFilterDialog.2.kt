package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

/**
 * Result key for the reminder "for" filter, fully qualified so it cannot clash with other dialogs'
 * result keys.
 */
const val REMINDER_FOR_FILTER_ARG =
    "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderForFilterDialog.for"

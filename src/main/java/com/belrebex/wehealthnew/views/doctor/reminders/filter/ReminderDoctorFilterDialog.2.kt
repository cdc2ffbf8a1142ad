package com.belrebex.wehealthnew.views.doctor.reminders.filter

/**
 * The key's text names a different package and class from this file, so any code that reads it
 * must match the string exactly.
 */
const val ARG_REMINDER_FILTERS = "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"

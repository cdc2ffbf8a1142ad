package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

/**
 * Result key for the combined reminder filters; it must match wherever this result is read.
 */
const val ARG_REMINDER_FILTERS = "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"

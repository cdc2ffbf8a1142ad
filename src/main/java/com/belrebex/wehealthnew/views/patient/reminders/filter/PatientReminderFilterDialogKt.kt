/*
 * Declares one string constant, named as an argument key for reminder filters.
 */
package com.belrebex.wehealthnew.views.patient.reminders.filter

const val ARG_REMINDER_FILTERS = "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"

package com.belrebex.wehealthnew.views.doctor.reminders.edit

/**
 * Used as a result key, so it must stay the same for both the sender and the receiver of a new
 * reminder.
 */
const val ARG_NEW_REMINDER = "com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"

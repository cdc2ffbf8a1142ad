package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

/**
 * Result key used for a new reminder coming back from the edit dialog.
 */
const val ARG_NEW_REMINDER =
    "com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"

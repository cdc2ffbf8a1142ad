package com.belrebex.wehealthnew.views.patient.reminders.edit

/**
 * This string key is spelled out in full and does not follow this file's package path.
 */
const val ARG_NEW_REMINDER = "com.belrebex.wehealthnew.views.doctor." +
        "patient.reminders.edit.EditReminderDialog.new"

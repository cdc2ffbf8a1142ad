/*
 * Holds one reminder push payload: its type, text, title, and the two Doctor records for doctor
 * and patient.
 */
package com.belrebex.wehealthnew.firebase.models

import com.belrebex.wehealthnew.repository.models.reminder.Doctor

class ReminderNotification(
    val type: String,
    val text: String,
    val doctor: Doctor,
    val patient: Doctor,
    val title: String
)

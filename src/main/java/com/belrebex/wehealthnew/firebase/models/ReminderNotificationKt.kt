/*
 * Extension functions that build a ReminderNotification from a push payload in one of two shapes:
 * a string map, or an array of keyed strings read with value.
 */
@file:JvmName("ReminderNotificationKt")

package com.belrebex.wehealthnew.firebase.models

import com.belrebex.wehealthnew.repository.models.reminder.Doctor
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.value
import com.google.gson.Gson

/**
 * Converts the map to a JSON tree, then reads doctor and patient as strings that themselves hold
 * JSON and parses each a second time into Doctor; every key must be present.
 */
fun Map<String, String>.getReminder(gson: Gson): ReminderNotification {
    val jsonObject = gson.toJsonTree(this).asJsonObject

    val type = jsonObject.get("type").asString
    val text = jsonObject.get("text").asString
    val doctor: Doctor = gson.fromJson(jsonObject.get("doctor").asString, Doctor::class.java)
    val patient: Doctor = gson.fromJson(jsonObject.get("patient").asString, Doctor::class.java)
    val title = jsonObject.get("title").asString

    return ReminderNotification(type = type, text = text, doctor = doctor, patient = patient, title = title)
}

/**
 * Missing type, text or title becomes an empty string, while the doctor and patient strings go
 * straight to Gson for parsing.
 */
fun Array<String>.getReminder(gson: Gson): ReminderNotification {
    val type = value("type") ?: ""
    val text = value("text") ?: ""

    val doctor: Doctor = gson.fromJson(value("doctor"), Doctor::class.java)
    val patient: Doctor = gson.fromJson(value("patient"), Doctor::class.java)

    val title = value("title") ?: ""

    return ReminderNotification(
        type,
        text,
        doctor,
        patient,
        title
    )
}

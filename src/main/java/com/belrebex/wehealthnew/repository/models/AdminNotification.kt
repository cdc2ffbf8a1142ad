/*
 * Describes one notification record read from JSON. Each SerializedName annotation ties a property
 * to its snake_case key, and unannotated properties such as text, image, viewed and readed use
 * their own names as keys.
 */
package com.belrebex.wehealthnew.repository.models

import com.belrebex.wehealthnew.repository.models.reminder.Doctor
import com.belrebex.wehealthnew.repository.models.reminder.Rule
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key id fills inviteId, which is separate from notificationId, read from
 * notification_id. Both doctor and patient use the Doctor type, and the properties declared var
 * can be reassigned after parsing.
 */
data class AdminNotification(
    @SerializedName("notification_id") val notificationId: Long?,
    @SerializedName("id") val inviteId: Long?,
    @SerializedName("title") val title: String?,
    val text: String?,
    val image: String?,
    @SerializedName("reminder_id") var reminderId: Long?,
    @SerializedName("body") var body: String?,
    @SerializedName("reminder_type") var reminderType: String?,
    @SerializedName("rrule") var rule: Rule?,
    @SerializedName("doctor") var doctor: Doctor?,
    @SerializedName("patient") var patient: Doctor?,
    var viewed: Boolean?,
    val readed: Boolean?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("status") val status: String?,
    @SerializedName("agreement") val agreement: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("patient_id") val patientId: Long?,
    @SerializedName("team_member_id") val memberId: Long?
)

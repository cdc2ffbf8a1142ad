/*
 * Holds one chat summary as Gson reads it from the named JSON keys: who answered or closed it, the
 * last message with its author, time and file, unread count and participants. It can also compute
 * which calendar day its latest activity falls on.
 */
package com.belrebex.wehealthnew.repository.models.chat

import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * createdAt is the only property without a default, so it must always be supplied.
 */
data class ChatItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("answered_id") var answeredId: Long? = null,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("last_message") val lastMessage: String? = null,
    @SerializedName("last_message_file_url") var lastMessageFileUrl: String? = null,
    @SerializedName("unread_messages_counter") var unreadMessages: Int? = null,
    @SerializedName("answered_by_another") var answeredByAnother: Boolean? = null,
    @SerializedName("last_message_created_at") var lastMessageCreatedAt: Date? = null,
    @SerializedName("last_message_profile_id") var lastMessageProfileId: Long? = null,
    @SerializedName("last_message_author") var lastMessageAuthor: LastMessageAuthor = LastMessageAuthor(),
    @SerializedName("closed_by") var closed: LastMessageAuthor = LastMessageAuthor(),
    @SerializedName("interlocutors") var interlocutors: List<Interlocutor> = listOf()

) {
    var isDate = false

    // Start of the day of the last message, or of the chat's creation if there is none
    fun getDayInMillis(calendar: Calendar): Long {
        // This changes the calendar passed in, and that calendar's time zone decides which day the
        // result is.
        calendar.time = lastMessageCreatedAt ?: createdAt
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // For example, a last message at 15:42:10.500 gives 00:00:00.000 of that same day, so
        // chats from one day return equal values.
        return calendar.time.time
    }
}

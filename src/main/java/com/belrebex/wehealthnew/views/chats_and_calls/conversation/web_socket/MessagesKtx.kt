/*
 * Builds Message objects from three payload shapes: a Gson map holding a nested "message" object,
 * a flat string map, and an array of "key:value" strings. The close and new-participant variants
 * keep only the conversation id and stamp the current time. Full messages parse created_at with
 * the pattern "yyyy-MM-dd HH:mm:ss Z" in the US locale.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket

import com.belrebex.wehealthnew.repository.models.chat.Creator
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun LinkedTreeMap<String, Any>.getMessage(gson: Gson): Message {
    // The map is converted into a JSON tree, so Gson maps its fields onto Message as if reading
    // JSON.
    val map = this["message"] as LinkedTreeMap<String, Any>
    val element = gson.toJsonTree(map)
    return gson.fromJson(element, Message::class.java)
}

fun Map<String, String>.getMessage(gson: Gson): Message {
    // body and file_url may be absent. The other fields are read without null checks, so a missing
    // one throws.
    val json = gson.toJsonTree(this).asJsonObject
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)

    return Message(
        json.get("id").asLong,
        json.get("conversation_id").asLong,
        json.get("body")?.asString,
        json.get("read").asBoolean,
        json.get("author").asBoolean,
        dateFormat.parse(json.get("created_at").asString),
        gson.fromJson(json.get("creator").asString, Creator::class.java),
        null,
        null,
        fileUrl = json.get("file_url")?.asString
    )
}

fun Map<String, String>.getCloseMessage(gson: Gson): Message {
    val json = gson.toJsonTree(this).asJsonObject
    return Message(
        conversationId = json.get("conversation_id").asLong,
        createdAt = Date()
    )
}

/**
 * Missing ids fall back to 0 and a missing created_at falls back to now. read and author are true
 * only for the text "true" in any case, so null or other text gives false.
 */
fun Array<String>.getMessage(gson: Gson): Message {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)
    val creator = gson.fromJson(this.value("creator"), Creator::class.java)
    // The text "nil" for avatar is normalised to a real null.
    if (creator.avatar == "nil") creator.avatar = null

    return Message(
        this.value("id")?.toLong() ?: 0,
        this.value("conversation_id")?.toLong() ?: 0,
        this.value("body"),
        this.value("read").toBoolean(),
        this.value("author").toBoolean(),
        if (this.value("created_at") == null) Date() else dateFormat.parse(this.value("created_at")),
        creator,
        null,
        null,
        fileUrl = this.value("file_url")
    )
}

fun Array<String>.getCloseMessage(): Message {
    return Message(
        conversationId = this.value("conversation_id")?.toLong() ?: 0,
        createdAt = Date()
    )
}

fun Array<String>.getNewParticipant(): Message {
    return Message(
        conversationId = this.value("conversation_id")?.toLong() ?: 0,
        createdAt = Date()
    )
}

// Entries have the form "key:value"; returns the value of the first entry starting with key
fun Array<String>.value(key: String) : String?{
    // For the array ["id:7", "conversation_id:3"], value("conversation_id") returns "3".
    return this.find { it.startsWith(key) }?.removePrefix("$key:")
}

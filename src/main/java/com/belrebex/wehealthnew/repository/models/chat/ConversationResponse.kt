/*
 * Carries one page of a conversation's messages, along with its participants, who closed it,
 * whether another party answered it and the pagination data. Only closed_by has a default.
 */
package com.belrebex.wehealthnew.repository.models.chat

import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

data class ConversationResponse(
    @SerializedName("closed_by") val closed: LastMessageAuthor = LastMessageAuthor(),
    @SerializedName("interlocutors") val interlocutors: List<Interlocutor>,
    @SerializedName("answered_by_another") val answeredByAnother: Boolean,
    @SerializedName("messages") val messages: List<Message>,
    @SerializedName("pagination") val pagination: PaginationModel
)

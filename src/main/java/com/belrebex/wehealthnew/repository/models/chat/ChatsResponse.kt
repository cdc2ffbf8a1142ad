/*
 * Carries one page of chat summaries from the history key, along with the pagination data for that
 * page.
 */
package com.belrebex.wehealthnew.repository.models.chat

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

data class ChatsResponse(
    @SerializedName("history") val history : List<ChatItem>,
    @SerializedName("pagination") val pagination: PaginationModel
)

/*
 * Participant list dialog whose adapter gets false for both flags, where the base dialog passes
 * true and false; a tap still reports one id and dismisses.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.content.Context
import com.belrebex.wehealthnew.adapter.ParticipantsCallChatAdapter
import com.belrebex.wehealthnew.repository.models.Interlocutor

class SelectInterlocutorDialog(context: Context, interlocutors: Array<Interlocutor>, action: (Boolean, Boolean, Array<Long>) -> Unit) : GroupChatDialog(context, interlocutors, action) {

    override fun createAdapter(): ParticipantsCallChatAdapter = ParticipantsCallChatAdapter(false, false, ::onClick)
}

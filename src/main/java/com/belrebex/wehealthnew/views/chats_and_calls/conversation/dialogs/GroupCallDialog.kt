/*
 * Reuses the participant list dialog but builds its adapter with the caller's showChat flag and
 * true as the second flag, where the base dialog passes true and false; taps still reach the
 * inherited onClick, which reports the id and dismisses.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.content.Context
import com.belrebex.wehealthnew.adapter.ParticipantsCallChatAdapter
import com.belrebex.wehealthnew.repository.models.Interlocutor

class GroupCallDialog(context: Context, interlocutors: Array<Interlocutor>, private val showChat: Boolean, action: (Boolean, Boolean, Array<Long>) -> Unit) :
    GroupChatDialog(context, interlocutors, action) {

    override fun setupViews() {
        super.setupViews()
    }

    override fun createAdapter(): ParticipantsCallChatAdapter = ParticipantsCallChatAdapter(showChat, true, ::onClick)
}

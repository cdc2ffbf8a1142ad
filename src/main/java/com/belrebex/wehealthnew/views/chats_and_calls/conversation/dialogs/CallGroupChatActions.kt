/*
 * Shows a full-screen menu for a group call or chat, built from the interlocutors and isChat
 * navigation arguments. Choosing a new group reports every participant id at once. Viewing
 * participants opens GroupCallDialog, and its callback reports the selected ids as a new call, a
 * new chat, or both. When neither flag is set, it reports the first selected participant with
 * their role.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogGroupCallActionsBinding
import com.belrebex.wehealthnew.utils.setResult

class CallGroupChatActions : BaseFullScreenDialog<DialogGroupCallActionsBinding>() {

    private val args: CallGroupChatActionsArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogGroupCallActionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    private fun addListeners() {
        binding.newGroup.setOnClickListener { newGroup() }
        binding.view.setOnClickListener { viewParticipants(it.context) }
        binding.cancelButton.setOnClickListener { close() }
    }

    private fun newGroup() = setResult(
        "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users",
        args.interlocutors.map { it.id ?: 0L }.toTypedArray()
    )

    private fun viewParticipants(context: Context) = GroupCallDialog(context, args.interlocutors, args.isChat) { newChat, newCall, users ->
        if(newCall) setResult("com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users",  users)
        if(newChat) setResult("com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_chat_users", users)
        if(!newCall && !newChat) {
            // Otherwise report the first selected participant together with their role
            val id = users.first()
            setResult(
                "com.belrebex.wehealthnew.views.chats_and_calls.calls.card",
                id to (args.interlocutors.first { it.id == users.first() }).role
            )
        }
    }.show()
}

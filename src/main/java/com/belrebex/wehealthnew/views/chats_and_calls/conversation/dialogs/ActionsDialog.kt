/*
 * Shows a full-screen conversation menu with three actions: add participants, close the session,
 * or cancel. The group id and current user ids from the navigation arguments go to
 * DoctorNewChatDialog. Its picked ids come back through add. add and closeSession report their
 * outcome with setResult under ARG_NEW_USERS and ARG_CLOSE_SESSION.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogConversationActionsBinding
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.views.chats_and_calls.chats.new_chat.DoctorNewChatDialog

class ActionsDialog : BaseFullScreenDialog<DialogConversationActionsBinding>() {

    private val args: ActionsDialogArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConversationActionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    private fun addListeners() {
        binding.add.setOnClickListener { addParticipant() }
        binding.close.setOnClickListener { closeSession() }
        binding.cancelButton.setOnClickListener { close() }
    }

    private fun addParticipant() {
        // Returns without opening the picker when the fragment has no context.
        val context = context ?: return
        DoctorNewChatDialog(context, "Add", args.groupId, args.users.toTypedArray(), this::add)
            .show()
    }

    fun add(users: Array<Long>) {
        // An empty pick reports nothing, so a result under ARG_NEW_USERS always holds at least one
        // id.
        if(users.isNotEmpty()) setResult(
            ARG_NEW_USERS,
            users
        )
    }

    private fun closeSession() = setResult(
        ARG_CLOSE_SESSION,
        true
    )
}

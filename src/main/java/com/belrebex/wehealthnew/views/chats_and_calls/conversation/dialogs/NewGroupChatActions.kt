/*
 * Fragment dialog that reads its interlocutors from navigation arguments and returns user ids
 * under ARG_NEW_CHAT. The new-group button returns every interlocutor id at once, while the view
 * button opens GroupChatDialog and returns only the id tapped there; cancel closes without a
 * result.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogGroupChatActionsBinding
import com.belrebex.wehealthnew.utils.setResult

/**
 * Dialog offering to start a new chat with all interlocutors of the group or to pick one of them.
 */
class NewGroupChatActions : BaseFullScreenDialog<DialogGroupChatActionsBinding>() {

    private val args: NewGroupChatActionsArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGroupChatActionsBinding {
        return DialogGroupChatActionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    private fun addListeners() {
        binding.apply {
            newGroup.setOnClickListener { newGroup() }
            view.setOnClickListener {
                viewParticipants(it.context)
            }
            cancelButton.setOnClickListener { close() }
        }
    }

    private fun newGroup() {
        // A missing id becomes 0, so the array keeps one entry per interlocutor; ids 5, null and 7
        // give [5, 0, 7].
        val array: Array<Long> = args.interlocutors.map { it.id ?: 0 }.toTypedArray()
        setResult(ARG_NEW_CHAT, array)

    }

    private fun viewParticipants(context: Context) {
        // The chat and call flags from the list are ignored; only the one-element id array is
        // passed on.
        GroupChatDialog(context, args.interlocutors) { _, _, array ->
            setResult(ARG_NEW_CHAT, array)
        }.show()
    }

}

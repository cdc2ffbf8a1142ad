/*
 * Full-screen dialog that offers call, write or card actions for one user described by its
 * navigation arguments. Labels are filled with the user's name, and each action posts a result
 * through setResult under its own key. Call and write send a one-element array holding the user
 * id, and card sends the id paired with the role. Cancel calls close.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogCallActionsBinding
import com.belrebex.wehealthnew.utils.setResult

class CallActionsDialog : BaseFullScreenDialog<DialogCallActionsBinding>() {
    private val args: CallActionsDialogArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCallActionsBinding = DialogCallActionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addListeners()
    }

    private fun addListeners() = with(binding) {
        // Each label is a format string with the name inserted as its argument.
        call.text = resources.getString(R.string.call_s, args.name)
        write.text = resources.getString(R.string.write_s, args.name)
        card.text = resources.getString(R.string.card_s, args.name)
        call.setOnClickListener { call() }
        write.setOnClickListener { write() }
        card.setOnClickListener { card() }
        cancelButton.setOnClickListener { close() }
    }

    private fun call() {
        // The receiver on this key gets a one-element array, the same shape the write action uses
        // under its own key.
        setResult(
            "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users",
            arrayOf(args.userId)
        )
    }

    private fun write() {
        setResult(
            "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_chat_users",
            arrayOf(args.userId)
        )
    }

    private fun card() {
        // Posted as a Pair of user id and role under ARG_CARD.
        setResult(ARG_CARD, args.userId to args.role)
    }

}

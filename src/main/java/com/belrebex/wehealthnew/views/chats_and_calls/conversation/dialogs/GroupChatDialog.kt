/*
 * Lists the given interlocutors in a full-screen dialog and forwards a tap on one of them.
 * onCreate styles the window, inflates the binding and then calls setupViews, which wires cancel
 * and submits the list; the adapter calls back into onClick, which reports that id and dismisses.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ParticipantsCallChatAdapter
import com.belrebex.wehealthnew.databinding.DialogGroupChatBinding
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Full-screen dialog listing the group's participants; picking one reports the chosen action for that participant.
 */
open class GroupChatDialog(context: Context, private val interlocutors: Array<Interlocutor>, private val action: ((Boolean, Boolean, Array<Long>) -> Unit)?) : AlertDialog(context, R.style.AppTheme_FullScreenDialog) {

    private lateinit var binding: DialogGroupChatBinding
    /**
     * Lazy so that createAdapter, which subclasses override, first runs in setupViews after their
     * constructors finish; GroupCallDialog's showChat is assigned by then.
     */
    private val adapter: ParticipantsCallChatAdapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing both flags lets views in the custom layout take focus and raise the soft
        // keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = Color.TRANSPARENT
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        binding = DialogGroupChatBinding.inflate(context.getInflater(), null, false)
        setContentView(binding.root)
        setupViews()
    }

    open fun setupViews() {
        with(binding) {
            cancel.setOnClickListener { dismiss() }
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
            adapter.submitList(interlocutors.toList())
        }
    }

    open fun onClick(chat: Boolean, call: Boolean, id: Long) {
        // A null action skips the callback, but the dialog still closes; a tap on id 42 reports
        // arrayOf(42).
        action?.invoke(chat, call, arrayOf(id))
        dismiss()
    }

    open fun createAdapter(): ParticipantsCallChatAdapter = ParticipantsCallChatAdapter(true, false, ::onClick)

}

/*
 * Lists chat or call participants. Each bind passes the two flags, the current user's id from
 * stored preferences, the click lambda and the participant, and the holder decides which buttons
 * to show. Participants are diffed by id, contents by equals.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ParticipantsCallChatHolder
import com.belrebex.wehealthnew.databinding.ItemParticipantBinding
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.getInflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Participants of a chat or call; isChat and isCall offer the chat and call buttons on each row,
 * except on the current user's own row, and onClick gets (chat, call, participant id) as the
 * holder describes.
 */
class ParticipantsCallChatAdapter(
    private val isChat: Boolean,
    private val isCall: Boolean,
    private val onClick: (Boolean, Boolean, Long) -> Unit
) : ListAdapter<Interlocutor, ParticipantsCallChatHolder>(diffCallBack), KoinComponent {

    /**
     * Koin's inject is lazy, so PreferencesUtils is first resolved at the first bind, and Koin
     * must be started by then.
     */
    private val preferences: PreferencesUtils by inject()

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Interlocutor>() {
            override fun areItemsTheSame(oldItem: Interlocutor, newItem: Interlocutor): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Interlocutor, newItem: Interlocutor): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsCallChatHolder =
        ParticipantsCallChatHolder(ItemParticipantBinding.inflate(parent.getInflater(), parent, false))

    /**
     * The stored user is read on every bind, so a change to it shows on rows bound afterwards.
     */
    override fun onBindViewHolder(holder: ParticipantsCallChatHolder, position: Int) {
        // With no stored user, -1 matches no participant.
        holder.bind(
            isChat, isCall, preferences.getUser()?.id ?: -1L, onClick,
            getItem(holder.bindingAdapterPosition)
        )
    }
}

/*
 * Shows the dashboard's chat list with the same row holders as ChatsAdapter but without date
 * headers. The view type only separates one-to-one chats from group chats, and the connecting line
 * is hidden only on the final row. Items arrive by submitList and are diffed by id and by
 * equality.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.DashboardChatGroupHolder
import com.belrebex.wehealthnew.adapter.holders.DashboardChatHolder
import com.belrebex.wehealthnew.databinding.ItemDashboardChatBinding
import com.belrebex.wehealthnew.databinding.ItemDashboardChatGroupBinding
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The latest chats on the doctor's dashboard, one-to-one chats as view type 0 and group chats as
 * 1; a tap on a chat passes its interlocutors to onClick.
 */
class DashboardChatsAdapter(
    private val userId: Long?,
    private val onClick: (List<Interlocutor>?) -> Unit
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Two or more interlocutors make a group chat; one or none uses the one-to-one row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).interlocutors.size > 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            DashboardChatHolder(ItemDashboardChatBinding.inflate(parent.getInflater(), parent, false))
        } else {
            DashboardChatGroupHolder(
                ItemDashboardChatGroupBinding.inflate(parent.getInflater(), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = holder.bindingAdapterPosition
        val item = getItem(index)
        // There are no headers here, so only the final row ends the line between chats.
        val isLast = index == itemCount - 1
        when (holder) {
            is DashboardChatHolder -> holder.bind(item, isLast)
            // With no user id, 0 matches no participant.
            is DashboardChatGroupHolder -> holder.bind(item, userId ?: 0L, isLast)
        }
        // Set on every bind so a recycled row reports the chat it now shows.
        holder.itemView.setOnClickListener { onClick(item.interlocutors) }
    }
}

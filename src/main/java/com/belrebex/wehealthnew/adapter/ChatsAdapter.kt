/*
 * Turns a list of chats into rows with day headers. submitList strips old headers, inserts a fresh
 * header item before each day's first chat, then hands the list to ListAdapter, whose diffing and
 * binding treat headers as ordinary items flagged isDate. Binding picks the holder by view type.
 * Headers are labelled Today, Yesterday or a US-format date, compared against days fixed when the
 * adapter is built. Each chat draws its connecting line unless a header or the end of the list
 * follows it.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.DashboardChatGroupHolder
import com.belrebex.wehealthnew.adapter.holders.DashboardChatHolder
import com.belrebex.wehealthnew.adapter.holders.DateItem
import com.belrebex.wehealthnew.databinding.ItemDashboardChatBinding
import com.belrebex.wehealthnew.databinding.ItemDashboardChatGroupBinding
import com.belrebex.wehealthnew.databinding.ItemDateBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Chats in the order given, one-to-one chats as view type 0 and group chats as 1. Rows show only
 * the time, so a date header (type 2) goes before the first chat of each day, by the last message
 * or else the creation time; the unanswered list (isUnanswered) is one list without headers. A tap
 * on a chat passes it to onClick.
 */
class ChatsAdapter(
    private val onClick: (ChatItem) -> Unit,
    private val userId: Long,
    private val isUnanswered: Boolean = false
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ChatItem>() {
            // Headers carry no id of their own, so a header matches another header only by its day
            // and never matches a chat.
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                if (oldItem.isDate || newItem.isDate) {
                    oldItem.isDate && newItem.isDate && oldItem.createdAt == newItem.createdAt
                } else {
                    oldItem.id == newItem.id
                }

            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                oldItem == newItem
        }
    }

    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Start-of-day values are taken once, at construction; header labels are compared against
     * these.
     */
    private val now = Date().dayStart()
    private val yesterday =
        GregorianCalendar.getInstance().apply { add(GregorianCalendar.DAY_OF_YEAR, -1) }.time.dayStart()

    override fun getItemViewType(position: Int): Int = when {
        getItem(position).isDate -> 2
        getItem(position).interlocutors.size > 1 -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> DashboardChatHolder(ItemDashboardChatBinding.inflate(parent.getInflater(), parent, false))
            1 -> DashboardChatGroupHolder(
                ItemDashboardChatGroupBinding.inflate(parent.getInflater(), parent, false)
            )
            else -> DateItem(ItemDateBinding.inflate(parent.getInflater(), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = holder.bindingAdapterPosition
        val item = getItem(index)
        // The dotted line joins the chats of one day, so the last chat before a header or the end
        // has none.
        val isLast = index == itemCount - 1 || getItem(index + 1).isDate
        when (holder) {
            is DashboardChatHolder -> holder.bind(item, isLast)
            is DashboardChatGroupHolder -> holder.bind(item, userId, isLast)
            is DateItem -> holder.date.text = when (item.createdAt.time) {
                now -> "Today"
                yesterday -> "Yesterday"
                else -> dateFormatter.format(item.createdAt)
            }
        }
        // Headers get no click listener; they have their own view type, so a header holder has
        // never held a chat's listener.
        if (!item.isDate) {
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    /**
     * The list given is changed: the day headers are inserted into it.
     */
    override fun submitList(list: MutableList<ChatItem>?) {
        if (list != null && !isUnanswered) {
            // Earlier headers are dropped first, so submitting a list that already contains them
            // does not add a second set.
            list.removeAll { it.isDate }
            val calendar = GregorianCalendar.getInstance()
            // The index is searched again after each insertion, so it already counts the headers
            // added before it. Example: chats A and B on day 1 and C on day 2 put day 1 at index
            // 0, then C's header at index 3, giving [H1, A, B, H2, C].
            list.map { it.getDayInMillis(calendar) }.toSet().forEach { day ->
                val index = list.indexOfFirst { !it.isDate && it.getDayInMillis(calendar) == day }
                list.add(index, ChatItem(createdAt = Date(day)).apply { isDate = true })
            }
        }
        super.submitList(list)
    }
}

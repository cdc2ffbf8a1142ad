/*
 * Lists notifications in four row layouts chosen per item: reminder, invite (an item with a
 * status), plain and image. getItemViewType derives a number from the item's fields, and
 * onCreateViewHolder turns that number into the matching holder. onBindViewHolder dispatches on
 * the holder's class and gives each holder a relative or dated time label plus its own callbacks.
 * Every row's root view also forwards clicks with the item and its current position.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.NotificationHolder
import com.belrebex.wehealthnew.adapter.holders.NotificationImageHolder
import com.belrebex.wehealthnew.adapter.holders.NotificationInviteItem
import com.belrebex.wehealthnew.adapter.holders.NotificationReminderItem
import com.belrebex.wehealthnew.databinding.ItemInviteNotificationBinding
import com.belrebex.wehealthnew.databinding.ItemNotificationBinding
import com.belrebex.wehealthnew.databinding.ItemNotificationImageBinding
import com.belrebex.wehealthnew.databinding.ItemNotificationReminderBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationAdapter(
    private val isDoctor: Boolean,
    private val onClick: (AdminNotification, position: Int) -> Unit,
    private val accept: (AdminNotification) -> Unit,
    private val decline: (AdminNotification) -> Unit,
    private val onAgreementClick: (String) -> Unit,
) :
    ListAdapter<AdminNotification, BaseSelectionViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<AdminNotification>() {
            override fun areItemsTheSame(
                oldItem: AdminNotification,
                newItem: AdminNotification,
            ): Boolean = oldItem.notificationId == newItem.notificationId

            override fun areContentsTheSame(
                oldItem: AdminNotification,
                newItem: AdminNotification,
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Month/day/year pattern in the US locale, used only for items at least a day old.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectionViewHolder =
        when (viewType) {
            0 -> NotificationHolder(
                ItemNotificationBinding.inflate(
                    parent.getInflater(),
                    parent, false
                )
            )
            1 -> NotificationImageHolder(
                ItemNotificationImageBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            2 -> NotificationReminderItem(
                ItemNotificationReminderBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            else -> NotificationInviteItem(
                ItemInviteNotificationBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: BaseSelectionViewHolder, position: Int) {
        currentList[holder.bindingAdapterPosition].run {
            val time = getTimeText(createdAt)

            // The invite holder also gets an agreement callback that forwards only non-null
            // strings to onAgreementClick.
            when (holder) {
                is NotificationHolder -> holder.bind(this, time)
                is NotificationImageHolder -> holder.bind(this, time)
                is NotificationReminderItem -> holder.bind(this, time, isDoctor)
                is NotificationInviteItem -> holder.bind(this, time, accept, decline) { it?.let(onAgreementClick) }
            }

            // The position is read when the click happens, so it still matches if items above have
            // since moved.
            holder.binding.root.setOnClickListener { onClick(this, holder.bindingAdapterPosition) }
        }
    }

    /**
     * Takes the age in milliseconds and uses integer division. For example, 150000 ms is not under
     * 60000 but is under 3600000, so it gives 150000/60/1000 = "2min ago". 90000000 ms is at least
     * a day, so it shows the formatted date. A createdAt later than now gives a negative
     * difference, which lands in the seconds case.
     */
    private fun getTimeText(date: Date): String =
        (Date().time - date.time)
            .let { diff ->
                when {
                    diff < 60000 -> "${diff / 1000}sec ago"
                    diff < 3600000 -> "${diff / 60 / 1000}min ago"
                    diff < 86400000 -> "${diff / 60 / 60 / 1000}h ago"
                    else -> formatter.format(date)
                }
            }

    override fun getItemViewType(position: Int): Int =
        currentList[position].run {
            // Order matters here. An item with both reminderId and status shows as a reminder, and
            // only items with neither reach the image check.
            when {
                reminderId != null -> 2
                status != null -> 3
                // True for a null image (null != false) and for an empty one, so only a non-empty
                // image yields 1.
                image?.isEmpty() != false -> 0
                else -> 1
            }
        }

}

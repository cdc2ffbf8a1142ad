/*
 * Shows an admin notification as a text row with its title, body and a time string the caller has
 * already formatted. Its selection key is the notification id with an "an-" prefix.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemNotificationBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class NotificationHolder(
    binding: ItemNotificationBinding
) : BaseSelectionViewHolder(binding) {

    var notification: AdminNotification? = null

    override fun getKey() = "an-${notification?.notificationId}"

    fun bind(data: AdminNotification, time: String) = with(binding as ItemNotificationBinding) {
        notification = data
        notificationTitle.text = data.title
        notificationText.text = data.text
        notificationTime.text = time
        // The row is drawn selected only while the notification is unread. A null viewed counts as
        // read.
        root.isSelected = !(data.viewed ?: true)
    }
}

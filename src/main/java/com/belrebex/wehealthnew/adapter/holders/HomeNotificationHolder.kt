/*
 * Binds a text-only home notification card. It keeps the notification so that getKey can return
 * its id as a string to the selection base class. Close passes the notification id to the caller.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemHomeNotificationBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class HomeNotificationHolder(
    binding: ItemHomeNotificationBinding
) : BaseSelectionViewHolder(binding) {
    var notification: AdminNotification? = null
    override fun getKey() = notification?.notificationId.toString()

    fun bind(data: AdminNotification, close: (Long) -> Unit) {
        val binding = binding as ItemHomeNotificationBinding
        // The notification is stored before the views are filled, so getKey reflects the item this
        // holder is currently showing.
        notification = data
        binding.notificationTitle.text = data.title
        binding.notificationText.text = data.text
        binding.notificationClose.setOnClickListener {
            close.invoke(data.notificationId!!)
        }
    }
}

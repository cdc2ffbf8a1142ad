/*
 * Shows admin notifications in a list that picks one of two row layouts per item and lets each row
 * remove itself. getItemViewType chooses the layout from the item's image, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder gives that holder the item with close as its
 * remove callback. close submits a copy of the list without the matching notification, so
 * DiffUtil, keyed on notificationId, can animate the removal, and then calls
 * onNotificationRemoved. A tap on a row's root calls onClick with no argument, so the caller is
 * not told which item was tapped.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.HomeImageNotificationHolder
import com.belrebex.wehealthnew.adapter.holders.HomeNotificationHolder
import com.belrebex.wehealthnew.databinding.ItemHomeImageNotificationBinding
import com.belrebex.wehealthnew.databinding.ItemHomeNotificationBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.getInflater

class HomeNotificationAdapter(
    private val onClick: () -> Unit,
    private val onNotificationRemoved: () -> Unit,
) :
    ListAdapter<AdminNotification, BaseSelectionViewHolder>(diffCallBack) {


    /**
     * Any view type other than 0 gets the image holder, so a new type value would silently fall
     * into the image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectionViewHolder {
        return if (viewType == 0) {
            HomeNotificationHolder(
                ItemHomeNotificationBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        } else {
            HomeImageNotificationHolder(
                ItemHomeImageNotificationBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseSelectionViewHolder, position: Int) {
        // The item is read from currentList, the snapshot ListAdapter is currently showing.
        val item = currentList[holder.bindingAdapterPosition]
        if (holder is HomeNotificationHolder) {
            holder.bind(item, this::close)
        } else if (holder is HomeImageNotificationHolder) {
            holder.bind(item, this::close)
        }
        holder.binding.root.setOnClickListener() { onClick() }
    }

    // 0 = text-only notification, 1 = notification with an image
    override fun getItemViewType(position: Int): Int {
        // A null image and an empty image both count as text-only, so only a non-empty image
        // yields type 1.
        return if (currentList[position].image == null || currentList[position].image?.isEmpty() == true) {
            0
        } else 1
    }

    /**
     * Removes at most one item, the first whose notificationId equals id, and return@close ends
     * the loop there. The copy is needed because currentList is read-only, and submitList may
     * apply the new list after onNotificationRemoved has already run.
     */
    private fun close(id: Long) {
        currentList.forEach {
            if (it.notificationId == id) {
                val list = currentList.toMutableList()
                list.remove(it)
                submitList(list)
                this.onNotificationRemoved()
                return@close
            }
        }
        // Reached only when no current item has this id, for example after a double tap on close
        // once the item is already gone; there is nothing to remove then.
    }

    companion object {
        /**
         * Rows are matched by notificationId and compared by AdminNotification's equals, so any
         * change in a compared field rebinds the row in place instead of replacing it.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<AdminNotification>() {
            override fun areItemsTheSame(
                oldItem: AdminNotification,
                newItem: AdminNotification
            ): Boolean {
                return oldItem.notificationId == newItem.notificationId
            }

            override fun areContentsTheSame(
                oldItem: AdminNotification,
                newItem: AdminNotification
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}

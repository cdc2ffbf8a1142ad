/*
 * Lists reminder types as filter rows, using the same row layout as the string filter adapter, and
 * passes each row's bind the click callback that takes an Int. Rows are matched across list
 * updates by id, and a row is redrawn only when ReminderType equality reports a change. Nothing
 * here tracks a selection, unlike the two selectable reminder type adapters.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderTypeFilterItem
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.getInflater

class ReminderTypeFilterAdapter(private val onClick: (id: Int) -> Unit) :
    ListAdapter<ReminderType, ReminderTypeFilterItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ReminderType>() {
            override fun areItemsTheSame(
                    oldItem: ReminderType,
                    newItem: ReminderType
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                    oldItem: ReminderType,
                    newItem: ReminderType
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderTypeFilterItem {
        return ReminderTypeFilterItem(
            binding = ItemReminderFilterBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReminderTypeFilterItem, position: Int) {
        // The position comes from the holder rather than the argument, so the item is read from
        // the holder's current place in this adapter.
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, onClick)
    }
}

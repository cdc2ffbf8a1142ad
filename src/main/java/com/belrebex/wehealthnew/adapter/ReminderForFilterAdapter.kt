/*
 * Shows plain strings as filter rows and hands each row's bind the click callback given at
 * construction, which receives the row's string. The diff uses string equality for both identity
 * and contents, so a changed string is handled as one row removed and another inserted, never as
 * an in-place update.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderForFilterItem
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.utils.getInflater

class ReminderForFilterAdapter(private val onClick: (item: String) -> Unit) :
    ListAdapter<String, ReminderForFilterItem>(
            diffCallBack
    ) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<String>() {
            // Strings carry no separate id, so the whole value is the identity, and two equal
            // strings in one list cannot be told apart by the diff.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderForFilterItem {
        return ReminderForFilterItem(
            binding = ItemReminderFilterBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReminderForFilterItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, onClick)
    }

}

/*
 * Shows a mixed filter list of plain Strings and ReminderType entries in one RecyclerView.
 * getItemViewType returns 1 for ReminderType and 0 for anything else. onCreateViewHolder picks the
 * holder class from that number, and onBindViewHolder casts the item to match. Every tap goes
 * through the single onClick: a String filter arrives as the second argument and a type id as the
 * first, with the other one null.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderForFilterItem
import com.belrebex.wehealthnew.adapter.holders.ReminderTypeFilterItem
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.getInflater
import java.util.Date

class ReminderFilterAdapter(
    private val onClick: (typeId: Int?, Item: String?) -> Unit
) :
    ListAdapter<Any, BaseSelectionViewHolder>(diffCallBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectionViewHolder {
        val binding = ItemReminderFilterBinding.inflate(parent.getInflater(), parent, false)
        return if (viewType == 0) ReminderForFilterItem(binding) else ReminderTypeFilterItem(binding)
    }

    override fun onBindViewHolder(holder: BaseSelectionViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        if (holder is ReminderForFilterItem) {
            // Items of view type 0 must be Strings, because this cast throws for anything else.
            holder.bind(item as String) {
                onClick(null, it)
            }
        } else if (holder is ReminderTypeFilterItem) {
            holder.bind(item as ReminderType) {
                onClick(it.toInt(), null)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is ReminderType) 1 else 0
    }

    /**
     * A list of two or more items gains a trailing ReminderType labelled Clear All, appended to
     * the very list passed in. For example, three filters become four rows. Null, empty and
     * single-item lists are submitted unchanged.
     */
    override fun submitList(list: MutableList<Any>?) {
        if ((list?.size ?: 0) > 1) {
            list?.add(ReminderType("Clear All", Date(), -1))
        }
        super.submitList(list)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Any>() {
            // A String and a ReminderType never match each other. ReminderTypes match by id and
            // Strings by value.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is ReminderType && newItem is ReminderType &&
                        oldItem.id == newItem.id) || (oldItem is String && newItem is String &&
                        oldItem == newItem)
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is ReminderType && newItem is ReminderType &&
                        oldItem == newItem) || (oldItem is String && newItem is String &&
                        oldItem == newItem)
            }

        }
    }
}

/*
 * Backs the reminder type filter dialog with selectable rows, following the same scheme as the
 * selectable reminder type list but with its own row layout. Checked state is read from an outside
 * SelectionTracker keyed by the type id as a string, and rows bind as unselected while
 * selectionTracker is null. keyProvider converts between positions and those keys by searching
 * currentList, so the tracker and this adapter must agree on the string form of the id.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderTypeFilterDialogItem
import com.belrebex.wehealthnew.databinding.ItemSelectReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.getInflater

class ReminderTypeFilterDialogAdapter :
    ListAdapter<ReminderType, ReminderTypeFilterDialogItem>(
            diffCallBack
    ) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ReminderType>() {
            override fun areItemsTheSame(
                    oldItem: ReminderType,
                    newItem: ReminderType
            ): Boolean {
                // Rows are matched by id only; other field changes are caught by
                // areContentsTheSame and rebind the same row.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderTypeFilterDialogItem {
        return ReminderTypeFilterDialogItem(
            binding = ItemSelectReminderFilterBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReminderTypeFilterDialogItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // A null tracker makes the comparison false, so every row draws unselected until one is
        // attached.
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) == true)
    }

    var selectionTracker: SelectionTracker<String>? = null
    /**
     * Mapped scope means keys for rows that are off screen must resolve too, which the full-list
     * lookups below provide.
     */
    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(
        SCOPE_MAPPED
    ) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        // Linear search; returns -1 for a key whose type is no longer in the list.
        override fun getPosition(key: String): Int =
            currentList.indexOfFirst { it.id.toString() == key }
    }

}

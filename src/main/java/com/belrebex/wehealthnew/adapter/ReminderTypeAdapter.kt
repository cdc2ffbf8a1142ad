/*
 * Shows reminder types as selectable rows whose checked state comes from a SelectionTracker
 * attached from outside, keyed by each type's id as a string. selectionTracker stays null until
 * assigned, and until then every row binds as unselected. keyProvider maps positions to keys and
 * back through currentList, so a selection follows its type's id even after submitList reorders
 * the rows.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderTypeItem
import com.belrebex.wehealthnew.databinding.ItemSelectReminderTypeBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.getInflater

class ReminderTypeAdapter :
    ListAdapter<ReminderType, ReminderTypeItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ReminderType>() {
            override fun areItemsTheSame(
                    oldItem: ReminderType,
                    newItem: ReminderType
            ): Boolean {
                // Identity is the id alone, so a type whose other fields change keeps its row and
                // is rebound in place after areContentsTheSame reports the difference.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderTypeItem {
        return ReminderTypeItem(
            binding = ItemSelectReminderTypeBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReminderTypeItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Comparing the null-safe call with true turns a missing tracker into false.
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) == true)
    }

    var selectionTracker: SelectionTracker<String>? = null
    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(
            SCOPE_MAPPED
    ) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        // Gives -1 when no current item has the key, for example a selected type dropped by a
        // later submitList.
        override fun getPosition(key: String): Int =
            currentList.indexOfFirst { it.id.toString() == key }
    }
}

/*
 * Shows selectable String rows whose selection state lives in an external SelectionTracker.
 * keyProvider maps between a row's position and its key, and the key is the string itself.
 * onBindViewHolder asks the tracker whether that key is selected.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderForItem
import com.belrebex.wehealthnew.databinding.ItemSelectReminderTypeBinding
import com.belrebex.wehealthnew.utils.getInflater

class ReminderForAdapter :
    ListAdapter<String, ReminderForItem>(diffCallBack) {

    /**
     * Read on every bind. While it is null, every row is bound as unselected, so it must be
     * assigned before selection state can show.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String {
            return getItem(position)
        }

        override fun getPosition(key: String): Int {
            // Returns -1 for a key that is not in the list. If the same string appears twice, the
            // first position wins.
            return currentList.indexOfFirst { key == it }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderForItem {
        val binding =
            ItemSelectReminderTypeBinding.inflate(parent.getInflater(), parent, false)
        return ReminderForItem(binding)
    }

    override fun onBindViewHolder(holder: ReminderForItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item) ?: false)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem

            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

        }
    }
}

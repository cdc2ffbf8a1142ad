/*
 * Holds String filter options for selection in a dialog. Each row's selected state comes from an
 * assigned SelectionTracker. The tracker finds rows through keyProvider, which uses each string as
 * its own key, and every bind asks the tracker about that key.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderForFilterDialogItem
import com.belrebex.wehealthnew.databinding.ItemSelectReminderFilterBinding
import com.belrebex.wehealthnew.utils.getInflater

class ReminderForFilerDialogAdapter :
    ListAdapter<String, ReminderForFilterDialogItem>(diffCallBack) {

    /**
     * Null until assigned. Until then, isSelected is never called and each row binds as
     * unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String {
            return getItem(position)
        }

        override fun getPosition(key: String): Int {
            // indexOfFirst gives -1 when the key is no longer in currentList, and the earliest
            // position when a string is repeated.
            return currentList.indexOfFirst { key == it }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderForFilterDialogItem {
        val binding =
            ItemSelectReminderFilterBinding.inflate(parent.getInflater(), parent, false)
        return ReminderForFilterDialogItem(binding)
    }

    override fun onBindViewHolder(holder: ReminderForFilterDialogItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item) ?: false)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<String>() {
            // Strings serve as their own identity, so a changed string is treated as a different
            // row.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem

            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

        }
    }
}

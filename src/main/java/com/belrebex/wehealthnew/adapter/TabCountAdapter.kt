/*
 * Shows tabs given as triples of a number, a label and a second number, with the chosen tab
 * tracked by a RecyclerView SelectionTracker. The label, the triple's second value, is the key for
 * selection. The host builds its tracker from keyProvider and then assigns selectionTracker. Each
 * bind passes the whole triple and the tracker's selected flag for that label to the holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.TabCountHolder
import com.belrebex.wehealthnew.databinding.ItemTabLayoutBinding
import com.belrebex.wehealthnew.utils.getInflater

class TabCountAdapter : ListAdapter<Triple<Int, String, Int>, TabCountHolder>(diffCallBack) {

    /**
     * Null until the host sets it, and until then every tab binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): String {
            return getItem(position).second
        }

        override fun getPosition(key: String): Int {
            // Tabs sharing a label share one key, and the first such tab is returned. The result
            // is -1 when no tab has the label.
            return currentList.indexOfFirst { it.second == key }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabCountHolder {
        return TabCountHolder(
            ItemTabLayoutBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TabCountHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.second) ?: false)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Triple<Int, String, Int>>() {
            override fun areItemsTheSame(
                oldItem: Triple<Int, String, Int>,
                newItem: Triple<Int, String, Int>
            ): Boolean {
                // All three values must match for DiffUtil to see the same row, so a change in
                // either number makes the tab count as a new item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Triple<Int, String, Int>,
                newItem: Triple<Int, String, Int>
            ): Boolean {
                return oldItem.second == newItem.second
            }

        }
    }
}

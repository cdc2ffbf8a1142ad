/*
 * Shows tabs given as pairs of a number and a label, with the chosen tab tracked by a RecyclerView
 * SelectionTracker. The label, the pair's second value, is the key for selection. The host
 * therefore builds its tracker from keyProvider and then assigns selectionTracker. Each bind asks
 * the tracker whether the label is selected and passes that flag with the pair to the holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.TabHolder
import com.belrebex.wehealthnew.databinding.ItemTabLayoutBinding
import com.belrebex.wehealthnew.utils.getInflater

class TabAdapter : ListAdapter<Pair<Int, String>, TabHolder>(diffCallBack) {

    /**
     * Null until the host sets it, and until then every tab binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): String {
            return getItem(position).second
        }

        override fun getPosition(key: String): Int {
            // Tabs with the same label share one key, and the first such tab is returned. The
            // result is -1 when no tab has the label.
            return currentList.indexOfFirst { it.second == key }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabHolder {
        return TabHolder(
            ItemTabLayoutBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.second) ?: false)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Pair<Int, String>>() {
            override fun areItemsTheSame(
                oldItem: Pair<Int, String>,
                newItem: Pair<Int, String>
            ): Boolean {
                // A tab counts as the same item only when both its number and its label match, so
                // changing either one makes DiffUtil treat it as a new row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Pair<Int, String>,
                newItem: Pair<Int, String>
            ): Boolean {
                return oldItem.second == newItem.second
            }

        }
    }
}

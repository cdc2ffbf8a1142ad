/*
 * Shows a list of SelectedGroupItem rows that the user can pick through a RecyclerView
 * SelectionTracker. The host builds its tracker from keyProvider and then assigns
 * selectionTracker. On each bind, the adapter asks that tracker whether the row's id is selected.
 * Items are keyed by their id turned into a string, and the same id decides which rows DiffUtil
 * treats as one item.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.SelectOrganizationHTItem
import com.belrebex.wehealthnew.databinding.ItemSelectOrganizationHtBinding
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.utils.getInflater

class SelectOrganizationHTAdapter :
    ListAdapter<SelectedGroupItem, SelectOrganizationHTItem>(diffCallBack) {

    /**
     * Stays null until it is set from outside, and while it is null every row binds as not
     * selected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    /**
     * SCOPE_MAPPED lets the tracker convert between keys and positions for any item in the list,
     * not only for rows currently on screen.
     */
    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): String {
            return getItem(position).id.toString()
        }

        override fun getPosition(key: String): Int {
            // Returns -1, the value of RecyclerView.NO_POSITION, when no item has that key. If two
            // items share an id, the first match wins.
            return currentList.indexOfFirst { it.id.toString() == key }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectOrganizationHTItem {
        return SelectOrganizationHTItem(
            ItemSelectOrganizationHtBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectOrganizationHTItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) ?: false)
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<SelectedGroupItem>() {
            override fun areItemsTheSame(
                oldItem: SelectedGroupItem,
                newItem: SelectedGroupItem
            ): Boolean {
                // Rows are matched by id, so an item whose other fields change is updated in place
                // rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SelectedGroupItem,
                newItem: SelectedGroupItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}

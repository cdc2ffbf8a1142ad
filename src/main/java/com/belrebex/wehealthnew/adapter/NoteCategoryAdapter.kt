/*
 * Lists note categories for a SelectionTracker from the RecyclerView selection library. The
 * adapter exposes a key provider that maps each category's id, as a string, to and from list
 * positions. The caller builds the tracker with that provider and assigns it to selectionTracker.
 * At bind time each row is told whether its key is currently selected.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.NoteCategoryItem
import com.belrebex.wehealthnew.databinding.ItemSelectNoteCategoryBinding
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.utils.getInflater

class NoteCategoryAdapter : ListAdapter<NotesCategory, NoteCategoryItem>(diffCallBack) {
    /**
     * Null until set from outside, and while null every row binds as unselected. It has no custom
     * setter, so assigning it does not rebind rows already on screen.
     */
    var selectionTracker: SelectionTracker<String>? = null

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<NotesCategory>() {
            override fun areItemsTheSame(oldItem: NotesCategory, newItem: NotesCategory): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: NotesCategory,
                newItem: NotesCategory
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * SCOPE_MAPPED lets the tracker ask for keys and positions of rows that are not currently laid
     * out.
     */
    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {
        // For example, id 7 becomes the key "7".
        override fun getKey(position: Int): String = getItem(position).id.toString()

        override fun getPosition(key: String): Int {
            // Scans the current list from the start and returns the first index whose id string
            // matches, so with duplicate ids the later rows are never found.
            currentList.forEachIndexed { index, item -> if (item.id.toString() == key) return index }
            // Returned when the key's category is no longer in the current list.
            return RecyclerView.NO_POSITION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteCategoryItem =
        NoteCategoryItem(
            ItemSelectNoteCategoryBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: NoteCategoryItem, position: Int) {
        getItem(holder.adapterPosition).also {
            holder.bind(it, selectionTracker?.isSelected(it.id.toString()) ?: false)
        }
    }
}

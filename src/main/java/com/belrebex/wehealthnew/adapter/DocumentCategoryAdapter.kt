/*
 * Shows document categories for picking one with the recyclerview-selection library. The tracker,
 * set on this adapter after construction, owns the chosen keys, keyProvider maps keys to rows and
 * back, and each bind asks the tracker whether its row is chosen.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DocumentCategoryItem
import com.belrebex.wehealthnew.databinding.ItemSelectNoteCategoryBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem as Category

/**
 * Document categories to pick one from; the selection key is the category id as a string.
 */
class DocumentCategoryAdapter : ListAdapter<Category, DocumentCategoryItem>(diffCallBack) {

    /**
     * Null until the owner assigns a tracker built with keyProvider; while null, every row binds
     * as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem == newItem
        }
    }

    /**
     * SCOPE_MAPPED lets the tracker resolve keys for any row, not only those on screen, so both
     * lookups work over the whole currentList.
     */
    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        // A key with no category, for example "7" after category 7 is removed, yields -1.
        override fun getPosition(key: String): Int =
            currentList.indexOfFirst { it.id.toString() == key }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentCategoryItem =
        DocumentCategoryItem(
            ItemSelectNoteCategoryBinding.inflate(parent.getInflater(), parent, false)
        )

    override fun onBindViewHolder(holder: DocumentCategoryItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) ?: false)
    }
}

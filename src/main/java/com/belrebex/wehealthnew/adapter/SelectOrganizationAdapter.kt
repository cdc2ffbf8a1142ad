/*
 * Shows practices as a selectable list, reusing the insurance row layout and the same selection
 * pattern as the insurance adapter. DiffUtil compares by id and then by equality, the key provider
 * maps each practice id to a string key and back, and binding passes the tracker's selected state
 * for that key into the holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.SelectOrganizationItem
import com.belrebex.wehealthnew.databinding.ItemSelectInsuranceBinding
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.utils.getInflater

class SelectOrganizationAdapter : ListAdapter<Practice, SelectOrganizationItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Practice>() {
            override fun areItemsTheSame(
                oldItem: Practice,
                newItem: Practice
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Practice,
                newItem: Practice
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Assigned after the tracker is built from keyProvider; while null, every practice binds as
     * unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        override fun getPosition(key: String): Int = currentList.indexOfFirst { organization ->
            organization.id.toString() == key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectOrganizationItem =
        SelectOrganizationItem(
            ItemSelectInsuranceBinding.inflate(parent.getInflater(), parent, false),
            false
        )

    override fun onBindViewHolder(holder: SelectOrganizationItem, position: Int) {
        // The item is read from the holder's binding position rather than from the position
        // argument.
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) ?: false)
    }
}

/*
 * Works like the patient selection list but holds MembersItem rows. Each member's id, as a string,
 * is the key a SelectionTracker uses, and keyProvider turns that key into a position in
 * currentList and back. The tracker has to be assigned to selectionTracker after it is built so
 * that rows show as checked.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.MemberSelectionItem
import com.belrebex.wehealthnew.databinding.ItemSelectMemberBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.getInflater

class AssignToAdapter : ListAdapter<MembersItem, MemberSelectionItem>(diffCallBack) {

    var selectionTracker: SelectionTracker<String>? = null
    /**
     * Key lookup walks the whole list for each call, and a key that is no longer present maps to
     * -1.
     */
    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED){
        override fun getKey(position: Int): String = getItem(position).id.toString()

        override fun getPosition(key: String): Int =
            currentList.indexOfFirst {
                it.id.toString() == key
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberSelectionItem {
        val binding = ItemSelectMemberBinding.inflate(parent.getInflater(), parent, false)
        return MemberSelectionItem(binding)
    }

    override fun onBindViewHolder(holder: MemberSelectionItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Without a tracker, or for keys the tracker has not selected, the holder is told the row
        // is unselected.
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) == true)
    }

    companion object{
        /**
         * The id decides whether two rows are the same member, and equals decides whether a row
         * needs rebinding.
         */
        private val diffCallBack = object: DiffUtil.ItemCallback<MembersItem>() {
            override fun areItemsTheSame(oldItem: MembersItem, newItem: MembersItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MembersItem, newItem: MembersItem): Boolean =
                oldItem == newItem
        }
    }
}

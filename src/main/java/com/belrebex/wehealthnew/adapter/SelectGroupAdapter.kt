/*
 * Shows selectable groups as plain clickable rows without a selection tracker. DiffUtil matches
 * rows by id and rebinds when equality fails. Each bind fills the holder, attaches a click
 * listener that reports the group's id and corporate name to the constructor callback, and colours
 * the row to mark the current group.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.SelectGroupItem
import com.belrebex.wehealthnew.databinding.ItemSelectGroupBinding
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.utils.getInflater

class SelectGroupAdapter(private val onClick: (groupId: Int, corporateName: String) -> Unit) :
    ListAdapter<SelectedGroupItem, SelectGroupItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<SelectedGroupItem>() {
            override fun areItemsTheSame(
                oldItem: SelectedGroupItem,
                newItem: SelectedGroupItem
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SelectedGroupItem,
                newItem: SelectedGroupItem
            ): Boolean =
                oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGroupItem =
        SelectGroupItem(
            ItemSelectGroupBinding.inflate(parent.getInflater(), parent, false)
        )

    override fun onBindViewHolder(holder: SelectGroupItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.onBindData(item)
        // The listener is replaced on every bind, so it always reports the item last bound to this
        // recycled view; a null id becomes 0 and a null name an empty string.
        holder.itemView.setOnClickListener {
            onClick(item.id ?: 0, item.corporateName ?: "")
        }
        // Both branches set a colour because recycled views keep the previous row's background; a
        // null current counts as not current.
        if (item.current == true) {
            holder.itemView.setBackgroundColor(
                holder.itemView.context.getColor(R.color.selected_practice)
            )
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.colorWhite))
        }
    }


}

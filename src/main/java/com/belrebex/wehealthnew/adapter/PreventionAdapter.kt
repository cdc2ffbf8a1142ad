/*
 * Shows UserVaccine entries in a RecyclerView, one PreventionItem row per entry. Every row gets
 * the same four constructor values when it is bound. Clicks, edits and deletes go back to the
 * caller, and showEdit applies to all rows alike.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PreventionItem
import com.belrebex.wehealthnew.databinding.ItemPreventionBinding
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import com.belrebex.wehealthnew.utils.getInflater

class PreventionAdapter(
    private val onClick: (UserVaccine) -> Unit,
    private val onEdit: (UserVaccine) -> Unit,
    private val onDelete: (UserVaccine) -> Unit,
    private val showEdit: Boolean
) :
    ListAdapter<UserVaccine, PreventionItem>(diffCallBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreventionItem {
        val binding = ItemPreventionBinding.inflate(parent.getInflater(), parent, false)
        return PreventionItem(binding)
    }

    override fun onBindViewHolder(holder: PreventionItem, position: Int) {
        // The item is read from currentList at the holder's bindingAdapterPosition, not from the
        // position argument.
        holder.bind(currentList[holder.bindingAdapterPosition], onClick, onEdit, onDelete, showEdit)
    }

    companion object {
        /**
         * Both checks use full equality. A UserVaccine whose fields change is therefore diffed as
         * one row removed and another inserted, not as one row updated in place.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<UserVaccine>() {
            override fun areItemsTheSame(
                oldItem: UserVaccine,
                newItem: UserVaccine
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UserVaccine,
                newItem: UserVaccine
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}

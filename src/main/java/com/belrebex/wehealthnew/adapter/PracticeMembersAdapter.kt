/*
 * Shows practice members as rows, matched by id for list diffs. Each bind hands the holder the
 * member, the isPatient flag and both callbacks, so the holder decides how rows look and when
 * onCall or onInfo fire. onInfo also receives the row's binding.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ItemPracticeMember
import com.belrebex.wehealthnew.databinding.ItemPracticeMemberBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.getInflater

class PracticeMembersAdapter(
    private val isPatient: Boolean,
    private val onCall: (id: Long) -> Unit,
    private val onInfo: (id: Long, views: ItemPracticeMemberBinding) -> Unit
) : ListAdapter<MembersItem, ItemPracticeMember>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<MembersItem>() {
            override fun areItemsTheSame(
                oldItem: MembersItem,
                newItem: MembersItem
            ): Boolean {
                // The id decides identity, and areContentsTheSame then uses equality to decide
                // whether to rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MembersItem,
                newItem: MembersItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPracticeMember {
        return ItemPracticeMember(
            ItemPracticeMemberBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemPracticeMember, position: Int) {
        // Reads the member from currentList at the holder's current adapter position instead of
        // the position argument.
        holder.bind(currentList[holder.bindingAdapterPosition], isPatient, onCall, onInfo)
    }

}

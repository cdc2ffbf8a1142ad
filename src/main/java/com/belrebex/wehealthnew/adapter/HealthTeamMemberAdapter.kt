/*
 * Shows health team members in two row kinds, picked per item by status. Full rows get every
 * callback plus userId and rule, and the holder decides what to offer; pending rows bind from the
 * member alone. Members are diffed by id, and getIds reads the current list.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.HealthTeamMemberItem
import com.belrebex.wehealthnew.adapter.holders.HealthTeamMemberPendingItem
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberBinding
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberPendingBinding
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The patient's health team. Members with a status (an invitation not yet answered) use the
 * pending row, view type 1; the others the full row with chat, call and delete.
 */
class HealthTeamMemberAdapter(
    private val onChat: (Long) -> Unit,
    private val onCall: (Long) -> Unit,
    private val onClick: (Long, Boolean) -> Unit,
    private val onDelete: (Long) -> Unit,
    private val userId: Long?,
    private val rule: CreateRule
) : ListAdapter<HealthTeamMember, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<HealthTeamMember>() {
            override fun areItemsTheSame(oldItem: HealthTeamMember, newItem: HealthTeamMember): Boolean =
                oldItem.id == newItem.id

            // Any change, status included, counts as new content. On redraw the view type is asked
            // again, so a member whose status is cleared moves to the full row.
            override fun areContentsTheSame(oldItem: HealthTeamMember, newItem: HealthTeamMember): Boolean =
                oldItem == newItem
        }
    }

    /**
     * A null or empty status gives the full row; any other text, even a blank one, gives the
     * pending row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).status.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            HealthTeamMemberItem(ItemHealthTeamMemberBinding.inflate(parent.getInflater(), parent, false))
        } else {
            HealthTeamMemberPendingItem(
                ItemHealthTeamMemberPendingBinding.inflate(parent.getInflater(), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Other holder types are left unbound; onCreateViewHolder makes only these two.
        when (holder) {
            is HealthTeamMemberItem -> holder.bind(item, onChat, onCall, onClick, onDelete, userId, rule)
            is HealthTeamMemberPendingItem -> holder.bind(item)
        }
    }

    /**
     * Ids of every listed member, pending ones included, so they are not offered for invitation.
     */
    fun getIds(): LongArray = currentList.map { it.id }.toLongArray()
}

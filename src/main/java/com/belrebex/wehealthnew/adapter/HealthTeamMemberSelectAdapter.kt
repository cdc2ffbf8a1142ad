/*
 * Single-choice list of members. Only the row click listener changes selected and selectedMember,
 * and each bind gives the holder selected and invitedUsersId so it can draw the row as chosen,
 * free or blocked. Members are diffed by id and equals.
 */
package com.belrebex.wehealthnew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.HealthTeamMemberSelectItem
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberSelectBinding
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Members to choose one from; members whose id is in invitedUsersId are shown but cannot be
 * chosen. A tap on a row chooses it, a tap on the chosen row clears the choice.
 */
class HealthTeamMemberSelectAdapter(private vararg val invitedUsersId: Long) :
    ListAdapter<Member, HealthTeamMemberSelectItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Member>() {
            override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean =
                oldItem == newItem
        }

        /**
         * The same adapter for ids already collected in an array.
         */
        operator fun invoke(invitedUsersId: LongArray) =
            HealthTeamMemberSelectAdapter(*invitedUsersId)
    }

    /**
     * Id of the chosen member, -1 while none is chosen.
     */
    var selected: Long = -1L
        /**
         * Kept when a new list is submitted, even if that member is no longer in it.
         */
        private set

    /**
     * The chosen member, null while none is chosen.
     */
    var selectedMember: Member? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthTeamMemberSelectItem =
        HealthTeamMemberSelectItem(
            ItemHealthTeamMemberSelectBinding.inflate(parent.getInflater(), parent, false)
        )

    override fun onBindViewHolder(holder: HealthTeamMemberSelectItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selected, invitedUsersId)
        val choose = View.OnClickListener {
            if (!invitedUsersId.contains(item.id)) {
                // Read before selected changes, so it names the row to redraw as unchosen; -1 when
                // nothing was chosen or that member is gone.
                val old = currentList.indexOfFirst { it.id == selected }
                if (selected == item.id) {
                    selected = -1L
                    selectedMember = null
                } else {
                    selected = item.id
                    selectedMember = item
                }
                // For example, with member 5 chosen at row 2, a tap on member 9 at row 4 sets
                // selected to 9 and redraws rows 2 and 4; a second tap on row 4 clears the choice.
                if (old >= 0) notifyItemChanged(old)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        holder.itemView.setOnClickListener(choose)
        // The check control gets the same listener, so tapping it acts like tapping the row.
        holder.check.setOnClickListener(choose)
    }
}

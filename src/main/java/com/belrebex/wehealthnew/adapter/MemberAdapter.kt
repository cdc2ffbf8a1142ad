/*
 * Lists members with a circular avatar, a name and an optional speciality. The isEdit flag picks
 * either the plain layout or the edit layout for the whole list. In edit mode each row also gets a
 * delete button, hidden for the member whose id matches the given id. Taps send the member's id to
 * onClick or onDelete.
 */
package com.belrebex.wehealthnew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.EditMemberItem
import com.belrebex.wehealthnew.adapter.holders.MemberItem
import com.belrebex.wehealthnew.databinding.ItemMemberBinding
import com.belrebex.wehealthnew.databinding.ItemMemberEditBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.squareup.picasso.Picasso

class MemberAdapter(
    val list: List<MembersItem>,
    private val id: Long?,
    private val isEdit: Boolean,
    private val onClick: (Long) -> Unit,
    private val onDelete: (Long) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single circle transformation is shared by every avatar load in this adapter.
     */
    private val transformation = CircleTransformation()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0)
            return MemberItem(ItemMemberBinding.inflate(parent.getInflater(), parent, false))
        else
            return EditMemberItem(
                ItemMemberEditBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
    }

    /**
     * Every row gets the same view type, 1 when isEdit is true and 0 otherwise, and this matches
     * the two branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEdit)
            1
        else
            0
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as MemberItem
        val item = list[holder.adapterPosition]
        // Picasso shows the account icon while the avatar loads and again if the load fails.
        Picasso.get().load(item.avatar).transform(transformation)
            .error(R.drawable.ic_account)
            .placeholder(R.drawable.ic_account)
            .into(holder.image)
        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // it had before; GONE also removes the view's space.
        if (item.speciality.isNullOrEmpty()) {
            holder.speciality.visibility = View.GONE
        } else {
            holder.speciality.visibility = View.VISIBLE
            holder.speciality.text = item.speciality
        }
        holder.name.text = item.firstName + " " + item.lastName
        if (h is EditMemberItem) {
            h.delete.setOnClickListener {
                onDelete(item.id)
            }
            // With an id of 5, the row for member 5 hides its delete button and every other row
            // shows one.
            if (item.id == id) {
                h.delete.visibility = View.GONE
            } else {
                h.delete.visibility = View.VISIBLE
            }
            h.main.setOnClickListener {
                onClick(item.id)
            }
        } else {
            holder.itemView.setOnClickListener {
                onClick(item.id)

            }

        }

    }


}

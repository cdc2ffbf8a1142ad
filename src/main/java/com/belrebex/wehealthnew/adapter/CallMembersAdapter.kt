/*
 * A RecyclerView adapter that binds a fixed list of CallMember rows. Each row shows a
 * circle-cropped avatar loaded with Picasso, the full name and the speciality. The call button
 * passes its member to the call callback. The button is hidden on the row whose id equals id, and
 * on every row when showOnly is true.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.CallMemberItem
import com.belrebex.wehealthnew.databinding.ItemCallMemberBinding
import com.belrebex.wehealthnew.repository.models.CallMember
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.squareup.picasso.Picasso

class CallMembersAdapter(
    private val list: List<CallMember>,
    private val id: Long?,
    private val showOnly: Boolean,
    private val call: (CallMember) -> Unit
) : RecyclerView.Adapter<CallMemberItem>() {

    /**
     * A single transformation instance is shared by all rows.
     */
    private val transform = CircleTransformation()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMemberItem {
        return CallMemberItem(ItemCallMemberBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: CallMemberItem, position: Int) {
        val item = list[holder.adapterPosition]
        Picasso.get()
            .load(item.avatar)
            .transform(transform)
            .placeholder(R.drawable.call_placeholder)
            .error(R.drawable.call_placeholder)
            .into(holder.image)
        holder.name.text = "${item.firstName} ${item.lastName}"
        holder.role.text = item.speciality
        holder.call.setVisible(id != item.id && !showOnly)
        holder.call.setOnClickListener {
            call(item)
        }
    }

    override fun getItemCount(): Int = list.size
}

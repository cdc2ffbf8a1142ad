/*
 * Exposes the image, role, name and call button views of one call member row so an adapter can
 * fill them and set the button's listener.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemCallMemberBinding

class CallMemberItem(binding: ItemCallMemberBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val image = binding.image
        val role = binding.role
        val name = binding.name
        val call = binding.callButton
}

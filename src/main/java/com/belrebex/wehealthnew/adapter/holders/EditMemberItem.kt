/*
 * Holder with no bind method. It exposes the row's views so the adapter can fill them and attach
 * the delete action.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemMemberEditBinding

class EditMemberItem(
    binding: ItemMemberEditBinding
) : RecyclerView.ViewHolder(binding.root) {
    val main = binding.mainView.root
    val delete = binding.deleteButton
    val image = binding.mainView.memberImage
    val name = binding.mainView.memberName
    val speciality = binding.mainView.memberSpeciality
}

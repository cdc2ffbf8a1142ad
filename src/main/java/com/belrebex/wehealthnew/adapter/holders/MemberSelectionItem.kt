/*
 * Binds a selectable member row: it shows the full name, marks the check drawable as selected or
 * not, and keeps the bound member so getKey can report its id.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectMemberBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class MemberSelectionItem (binding: ItemSelectMemberBinding) : BaseSelectionViewHolder(binding) {

    private var currentCategory: MembersItem? = null

    fun bind(data: MembersItem, isSelected: Boolean) {
        binding as ItemSelectMemberBinding
        currentCategory = data
        binding.run {
            name.text = data.firstName + " " + data.lastName
            checkDrawable.isSelected = isSelected
        }
    }

    override fun getKey(): String {
        // Before any bind the member is null, and the key is the string "null".
        return currentCategory?.id.toString()
    }
}

/*
 * Shows an organization's corporate name as a selectable row. The row is keyed by the
 * organization's id, which bind stores and getKey reads back.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectOrganizationHtBinding
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class SelectOrganizationHTItem(binding: ItemSelectOrganizationHtBinding) :
    BaseSelectionViewHolder(binding) {

    private var org: SelectedGroupItem? = null

    override fun getKey(): String {
        // Gives the string "null" when no item has been bound yet.
        return org?.id.toString()
    }

    /**
     * The selected flag is applied to both the root view and the check icon.
     */
    fun bind(item: SelectedGroupItem, isSelected: Boolean) {
        val binding = binding as ItemSelectOrganizationHtBinding
        org = item
        binding.name.text = item.corporateName
        binding.root.isSelected = isSelected
        binding.checkDrawable.isSelected = isSelected
    }
}

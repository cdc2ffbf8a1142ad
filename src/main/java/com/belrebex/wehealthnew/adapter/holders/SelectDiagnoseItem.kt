/*
 * Shows one diagnosis row in a selectable list, with its code and long description on one line and
 * the row's selected state drawn on the row and its check icon.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectDiagnoseBinding
import com.belrebex.wehealthnew.repository.models.diagnose.DiagnoseItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class SelectDiagnoseItem(binding: ItemSelectDiagnoseBinding) :
    BaseSelectionViewHolder(binding) {

    /**
     * Set by bind and read by getKey; before the first bind the key comes out as the string
     * "null".
     */
    private var currentCategory: DiagnoseItem? = null

    fun bind(data: DiagnoseItem, isSelected: Boolean) {
        val binding = binding as ItemSelectDiagnoseBinding
        currentCategory = data
        // Two spaces separate the code from the description.
        binding.name.text = data.dXCode + "  " +data.longDescription
        binding.root.isSelected = isSelected
        binding.checkDrawable.isSelected = isSelected
    }

    override fun getKey(): String {
        // The key is the diagnosis id as text.
        return currentCategory?.id.toString()
    }
}

/*
 * Shows one document category with a selected flag. The model is stored so getKey can use its id.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectNoteCategoryBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class DocumentCategoryItem(
    binding: ItemSelectNoteCategoryBinding
) : BaseSelectionViewHolder(binding) {

    /**
     * Fully qualified because the model class shares this holder's simple name.
     */
    private var currentCategory: com.belrebex.wehealthnew.repository.models.DocumentCategoryItem? = null

    fun bind(
        data: com.belrebex.wehealthnew.repository.models.DocumentCategoryItem,
        isSelected: Boolean
    ) {
        with(binding as ItemSelectNoteCategoryBinding) {
            currentCategory = data
            name.text = data.name
            // The flag is set on both the row and the check view so that each one's selected-state
            // drawable follows the selection.
            root.isSelected = isSelected
            checkDrawable.isSelected = isSelected
        }
    }

    override fun getKey(): String =
        currentCategory?.id.toString()

}

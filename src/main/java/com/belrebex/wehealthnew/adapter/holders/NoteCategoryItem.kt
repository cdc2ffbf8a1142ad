/*
 * Shows one note category in a selectable row and reports the category id as the selection key.
 * The key comes from the last bound category, so bind must run before getKey.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.viewbinding.ViewBinding
import com.belrebex.wehealthnew.databinding.ItemSelectNoteCategoryBinding
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class NoteCategoryItem(
    binding: ItemSelectNoteCategoryBinding
) : BaseSelectionViewHolder(binding) {

    private var currentCategory: NotesCategory? = null

    fun bind(data: NotesCategory, isSelected: Boolean) = with(binding as ItemSelectNoteCategoryBinding) {
        currentCategory = data
        name.text = data.name
        root.isSelected = isSelected
        checkDrawable.isSelected = isSelected
    }

    override fun getKey(): String {
        // Before the first bind the category is null, and toString on the null id returns the text
        // "null".
        return currentCategory?.id.toString()
    }
}

/*
 * Draws one tab with a label and a selection indicator, keyed by the label text. The Pair's Int is
 * not read here. Selection shows the indicator and switches the label to bold.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.core.widget.TextViewCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemTabLayoutBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.setVisible

class TabHolder(binding: ItemTabLayoutBinding) :
    BaseSelectionViewHolder(binding) {

    private var item: Pair<Int,String>? = null

    override fun getKey(): String {
        return item?.second.toString()
    }

    /**
     * The indicator's visibility and the bold or regular style both follow isSelected on each
     * bind.
     */
    fun bind(item: Pair<Int,String>, isSelected: Boolean) {
        val binding = binding as ItemTabLayoutBinding
        this.item = item
        binding.name.text = item.second
        binding.indicator.setVisible(isSelected)
        TextViewCompat.setTextAppearance(binding.name, if (isSelected) R.style.Lato_16_bold else R.style.Lato_16)
    }
}

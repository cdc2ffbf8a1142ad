/*
 * Draws one tab with a label, a selection indicator and a count badge, keyed by the tab label. The
 * Triple carries a label in second and a count in third, and first is not read here.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.core.widget.TextViewCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemTabLayoutBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.setVisible

class TabCountHolder(binding: ItemTabLayoutBinding) :
    BaseSelectionViewHolder(binding) {

    /**
     * Set by bind, and its second value becomes the selection key.
     */
    private var item: Triple<Int,String,Int>? = null
    override fun getKey(): String {
        return item?.second.toString()
    }

    fun bind(item: Triple<Int,String,Int>, isSelected: Boolean) {
        val binding = binding as ItemTabLayoutBinding
        this.item = item
        binding.name.text = item.second
        binding.indicator.setVisible(isSelected)
        // The badge shows only for positive counts. A count of 3 shows "3", while a count of 0
        // hides the badge but its text is still set to "0".
        binding.counter.setVisible(item.third > 0)
        binding.counter.text = item.third.toString()
        // Selected tabs use the bold text style and unselected ones the regular style.
        TextViewCompat.setTextAppearance(binding.name, if (isSelected) R.style.Lato_16_bold else R.style.Lato_16)
    }
}

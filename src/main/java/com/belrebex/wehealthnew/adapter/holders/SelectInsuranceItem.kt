/*
 * Shows one insurance search result as a selectable row keyed by its id. A constructor flag picks
 * between the layout's own bordered look and a borderless style.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemSelectInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class SelectInsuranceItem(binding: ItemSelectInsuranceBinding, isShowBorder: Boolean) :
    BaseSelectionViewHolder(binding) {

    private var insurance: InsuranceSearchItem? = null

    /**
     * When no border is wanted, the layout background is swapped for a transparent one and the
     * check icon for a checkbox image. With a border, the layout defaults stay as they are.
     */
    init {
        if (!isShowBorder) {
            binding.root.background = ColorDrawable(Color.TRANSPARENT)
            binding.checkDrawable.setImageResource(R.drawable.check_box_drawable_image)
        }
    }

    /**
     * The same selected flag drives both the row background and the check icon, so the two always
     * match.
     */
    fun bind(type: InsuranceSearchItem, isSelected: Boolean) {
        val binding = binding as ItemSelectInsuranceBinding
        insurance = type
        binding.name.text = type.name
        binding.root.isSelected = isSelected
        binding.checkDrawable.isSelected = isSelected
    }


    override fun getKey(): String {
        // Before any bind the key is the string "null".
        return insurance?.id.toString()
    }
}

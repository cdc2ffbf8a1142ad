/*
 * Shows a practice as a selectable row, reusing the insurance row layout. Its corporate name is
 * the label and its id is the key. A constructor flag can drop the border in favour of a
 * transparent background with a checkbox icon.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemSelectInsuranceBinding
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class SelectOrganizationItem(binding: ItemSelectInsuranceBinding, isShowBorder: Boolean) :
    BaseSelectionViewHolder(binding) {

    /**
     * Holds a Practice despite its name. It is set by bind and read by getKey.
     */
    private var insurance: Practice? = null

    init {
        // Only the borderless mode changes the layout, giving it a transparent background and the
        // checkbox image.
        if (!isShowBorder) {
            binding.root.background = ColorDrawable(Color.TRANSPARENT)
            binding.checkDrawable.setImageResource(R.drawable.check_box_drawable_image)
        }
    }

    fun bind(type: Practice, isSelected: Boolean) {
        val binding = binding as ItemSelectInsuranceBinding
        insurance = type
        // The practice's corporate name goes into the insurance layout's name field.
        binding.name.text = type.corporateName
        binding.root.isSelected = isSelected
        binding.checkDrawable.isSelected = isSelected
    }


    override fun getKey(): String {
        // Gives the string "null" before the first bind.
        return insurance?.id.toString()
    }
}

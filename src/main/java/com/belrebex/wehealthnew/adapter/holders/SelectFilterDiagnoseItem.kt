/*
 * Shows one diagnosis row whose data is a list of strings rather than a model object. The first
 * string is shown in bold, followed by the last string. The row always has a transparent
 * background and a checkbox icon, and its selection key is the first string.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemSelectDiagnoseBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class SelectFilterDiagnoseItem(binding: ItemSelectDiagnoseBinding) :
    BaseSelectionViewHolder(binding) {

    private var currentCategory: List<String>? = null

    /**
     * Styling is fixed at construction, so each bind only changes the text and the selected state.
     */
    init {
        binding.root.background = ColorDrawable(Color.TRANSPARENT)
        binding.checkDrawable.setImageResource(R.drawable.check_box_drawable_image)
    }

    fun bind(data: List<String>, isSelected: Boolean) {
        val binding = binding as ItemSelectDiagnoseBinding
        currentCategory = data
        // For example, ["A01", "Cholera"] renders a bold "A01" then " Cholera". A one-element list
        // shows that element twice, and an empty list makes first() throw.
        binding.name.text =
            Html.fromHtml("<b>" + data.first() + "</b> " + data.last())
        binding.root.isSelected = isSelected
        binding.checkDrawable.isSelected = isSelected
    }

    override fun getKey(): String {
        // Yields the string "null" if bind has not run yet.
        return currentCategory?.first().toString()
    }
}

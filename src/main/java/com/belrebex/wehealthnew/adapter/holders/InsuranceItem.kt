/*
 * Shows an insurance name and its id in read-only custom edit fields.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.databinding.ItemInsuranceBinding

class InsuranceItem(binding: ItemInsuranceBinding) : RecyclerView.ViewHolder(binding.root) {
    val name: EditText = binding.nameEdit
    val code: EditText = binding.idEdit

    init {
        // The inner edit views are disabled, and then the text color is set to text_color so the
        // read-only fields draw their text in that color.
        name.getEdit().isEnabled = false
        code.getEdit().isEnabled = false
        name.getEdit().setTextColor(code.context.resources.getColor(R.color.text_color, null))
        code.getEdit().setTextColor(code.context.resources.getColor(R.color.text_color, null))
    }
}

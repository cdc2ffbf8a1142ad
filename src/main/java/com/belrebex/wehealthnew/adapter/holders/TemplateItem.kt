/*
 * Shows one message template in a swipeable row. Tapping the text calls the click callback, and
 * the edit and delete actions call their own callbacks, each with the bound template. The
 * template's id is the selection key.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemTemplateMessageBinding
import com.belrebex.wehealthnew.repository.models.templates.Template
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class TemplateItem(binding: ItemTemplateMessageBinding) :
    BaseSelectionViewHolder(binding) {

    private var template: Template? = null

    fun bind(template: Template, onClick: (Template) -> Unit,
             onEdit: (Template) -> Unit,
             onDelete: (Template) -> Unit) {
        val binding = binding as ItemTemplateMessageBinding
        this.template = template
        // Runs on every bind because holders are recycled, so state left on the swipe view by the
        // previous template is reset and a fresh layout pass is requested.
        binding.swipe.reset()
        binding.swipe.invalidate()
        binding.swipe.requestLayout()
        binding.text.setText(template.body)
        // Listeners are set again on every bind, so each one captures the template now shown
        // rather than an earlier one.
        binding.text.setOnClickListener {
            onClick(template)
        }
        binding.edit.setOnClickListener {
            onEdit(template)
        }
        binding.delete.setOnClickListener {
            onDelete(template)
        }
    }

    override fun getKey(): String {
        return template?.id.toString()
    }
}

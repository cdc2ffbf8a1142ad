/*
 * Shows one applied reminder filter as a chip with a close icon; tapping anywhere on it hands the
 * chip's name back to the caller.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderForFilterItem(binding: ItemReminderFilterBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderFor: String? = null

    /**
     * Before bind this returns the text "null", since toString is called on a null String.
     */
    override fun getKey(): String = reminderFor.toString()

    fun bind(name: String, onClick: (String) -> Unit) {
        val binding = this.binding as ItemReminderFilterBinding
        reminderFor = name
        binding.name.text = name

        // The lambda captures this bind's name, so a rebind replaces both the text and the value
        // sent back.
        binding.root.setOnClickListener {
            onClick(name)
        }
        binding.imageView35.setImageResource(R.drawable.ic_close)
    }
}

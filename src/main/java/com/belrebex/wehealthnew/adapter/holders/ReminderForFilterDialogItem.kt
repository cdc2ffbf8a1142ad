/*
 * Binds one text reminder choice in a filter dialog, showing its name and a checked or unchecked
 * icon from the caller's isSelected flag.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemSelectReminderFilterBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderForFilterDialogItem(binding: ItemSelectReminderFilterBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderType: String? = null

    /**
     * An unbound holder yields an empty key, not "null".
     */
    override fun getKey(): String = reminderType ?: ""

    fun bind(
        type: String,
        isSelected: Boolean
    ) {
        val binding = this.binding as ItemSelectReminderFilterBinding
        reminderType = type
        binding.name.text = type
        binding.root.isSelected = isSelected
        // The icon is swapped by resource rather than by selected state, unlike the non-dialog
        // ReminderForItem.
        binding.checkDrawable.setImageResource(
            if (isSelected)
                R.drawable.ic_checked
            else
                R.drawable.ic_unchecked
        )
    }
}

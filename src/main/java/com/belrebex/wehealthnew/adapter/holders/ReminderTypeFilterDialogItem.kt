/*
 * Binds one reminder type in a filter dialog, showing its name and a checked or unchecked icon
 * from the caller's isSelected flag.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemSelectReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderTypeFilterDialogItem(binding: ItemSelectReminderFilterBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderType: ReminderType? = null

    /**
     * The key is the type's id as text, so id 3 gives "3"; before bind it is "null".
     */
    override fun getKey(): String = reminderType?.id.toString()

    fun bind(
        type: ReminderType,
        isSelected: Boolean
    ) {
        val binding = this.binding as ItemSelectReminderFilterBinding
        reminderType = type
        binding.name.text = type.name
        binding.root.isSelected = isSelected
        // Selection is shown twice: the root view's selected state and a swapped icon resource.
        binding.checkDrawable.setImageResource(
            if (isSelected)
                R.drawable.ic_checked
            else
                R.drawable.ic_unchecked
        )
    }
}

/*
 * Binds one reminder type choice, showing its name and mirroring the caller's isSelected flag onto
 * the row and its check view.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectReminderTypeBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderTypeItem(binding: ItemSelectReminderTypeBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderType: ReminderType? = null

    /**
     * The type's id turned to text is the selection key; before bind it is "null".
     */
    override fun getKey(): String = reminderType?.id.toString()

    fun bind(
        type: ReminderType,
        isSelected: Boolean
    ) {
        val binding = this.binding as ItemSelectReminderTypeBinding
        reminderType = type
        binding.name.text = type.name
        binding.root.isSelected = isSelected
        // The check view's look follows its selected state, so no icon resource is swapped here.
        binding.checkDrawable.isSelected = isSelected
    }
}

/*
 * Shows one reminder type as a filter chip and reports its id when tapped. The chip's background
 * depends on that id.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderTypeFilterItem(binding: ItemReminderFilterBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderType: ReminderType? = null

    override fun getKey(): String = reminderType?.id.toString()

    fun bind(type: ReminderType, onClick: (Int) -> Unit) {
        val binding = this.binding as ItemReminderFilterBinding
        reminderType = type

        binding.name.text = type.name

        // The callback receives only the id, not the ReminderType, so the caller must look the
        // type up again if it needs more.
        binding.root.setOnClickListener {
            onClick(type.id)
        }
        // A type with id -1 gets a transparent background; every other id gets the filter
        // background drawable. Both branches set it, so a reused row never keeps the previous
        // background.
        if (type.id == -1) {
            binding.root.background = ColorDrawable(Color.TRANSPARENT)
        } else {
            binding.root.setBackgroundResource(R.drawable.reminder_filter_background)
        }
    }
}

/*
 * Binds one text reminder choice, mirroring the caller's isSelected flag onto the row and its
 * check view.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemSelectReminderTypeBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ReminderForItem(binding: ItemSelectReminderTypeBinding) :
    BaseSelectionViewHolder(binding) {

    private var reminderType: String? = null

    override fun getKey(): String = reminderType ?: ""

    fun bind(
        type: String,
        isSelected: Boolean
    ) {
        val binding = this.binding as ItemSelectReminderTypeBinding
        reminderType = type
        binding.name.text = type
        binding.root.isSelected = isSelected
        // The check view's selected state drives its look here; no image resource is set.
        binding.checkDrawable.isSelected = isSelected
    }
}

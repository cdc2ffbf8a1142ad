/*
 * A history list row that adds the group's image view to BaseHistoryItem.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemHistoryGroupBinding

class GroupHistoryItem(
    binding: ItemHistoryGroupBinding
) : BaseHistoryItem(binding.root) {
    val image = binding.image
}

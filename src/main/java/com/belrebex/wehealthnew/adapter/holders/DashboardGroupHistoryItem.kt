package com.belrebex.wehealthnew.adapter.holders

import android.view.View
import com.belrebex.wehealthnew.customView.GroupImageView32
import com.belrebex.wehealthnew.databinding.ItemDashboardHistoryGroupBinding

/**
 * Exposes the group avatar and divider so the adapter can bind them directly.
 */
class DashboardGroupHistoryItem(binding: ItemDashboardHistoryGroupBinding) :
    BaseHistoryItem(binding.root) {

    val image: GroupImageView32 = binding.image
    val dots: View = binding.dottedView
}

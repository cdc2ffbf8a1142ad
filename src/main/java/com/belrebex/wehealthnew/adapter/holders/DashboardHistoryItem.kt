package com.belrebex.wehealthnew.adapter.holders

import android.view.View
import android.widget.ImageView
import com.belrebex.wehealthnew.databinding.ItemDashboardHistoryBinding

/**
 * Exposes the single avatar and divider so the adapter binds them itself.
 */
class DashboardHistoryItem(binding: ItemDashboardHistoryBinding) :
    BaseHistoryItem(binding.root) {

    val image: ImageView = binding.image
    val dots: View = binding.dottedView
}

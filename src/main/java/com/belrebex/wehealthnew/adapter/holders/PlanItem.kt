/*
 * Holds direct references to a plan row's views, such as the name, best-value label, price,
 * selection image and learn-more button, for an adapter to fill. The holder has no binding logic
 * of its own.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemPlanBinding

class PlanItem(binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root) {

    val itemLayout = binding.itemLayout
    val planName = binding.planName
    val bestValueLabel = binding.bestValueLabel
    val priceText = binding.priceText
    val firstLabel = binding.firstLabel
    val secondLabel = binding.secondLabel
    val selectedImage = binding.selectedImage
    val learnMore = binding.learnButton
}

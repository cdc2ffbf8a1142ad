/*
 * Shows one patient threshold row with its name, type, measurement and minimum and maximum bounds.
 * Tapping anywhere on the row hands the threshold to the edit callback.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemThresholdsBinding
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ThresholdsItem(binding: ItemThresholdsBinding) :
    BaseSelectionViewHolder(binding) {

    private var threshold: PatientThreshold? = null

    override fun getKey(): String {
        return threshold?.id.toString()
    }

    fun bind(item: PatientThreshold, onEdit: (PatientThreshold) -> Unit) {
        val binding = binding as ItemThresholdsBinding
        threshold = item
        binding.name.text = item.name
        binding.type.text = item.thresholdType
        binding.value.text = item.measurement
        // A missing bound shows the minus string resource. For example, min 5 shows "5", while a
        // null min shows the placeholder. Max follows the same rule.
        binding.min.text = item.min?.toString()?:binding.min.context.getString(R.string.minus)
        binding.max.text = item.max?.toString()?:binding.min.context.getString(R.string.minus)
        // The click passes the item given to this bind, so recycled rows edit the right threshold.
        binding.root.setOnClickListener {
            onEdit(item)
        }
    }

}

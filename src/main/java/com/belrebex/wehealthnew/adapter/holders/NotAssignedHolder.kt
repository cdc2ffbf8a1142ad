/*
 * Shows one unassigned device in a list row, with an identifier and an assign button that hands
 * that device back to the caller.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemNotAssignDeviceBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel

class NotAssignedHolder(
    private val binding: ItemNotAssignDeviceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: MasonDeviceModel,
        onClick: ((MasonDeviceModel) -> Unit)
    ) {
        with(binding) {
            // Shows the first non-null value among serial, googleDeviceId and uuid.
            serial.text = item.serial
                ?: item.googleDeviceId
                ?: item.uuid
            assign.setOnClickListener { onClick(item) }
        }
    }
}

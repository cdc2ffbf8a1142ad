/*
 * Binds an alert member's name and alert count into a selectable row and reports the member id as
 * the selection key.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemAlertBinding
import com.belrebex.wehealthnew.repository.models.AlertMember
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class AlertHolder(binding: ItemAlertBinding) :
    BaseSelectionViewHolder(binding) {
    private var alert: AlertMember? = null

    /**
     * Before any bind, alert is null and the key is the string "null".
     */
    override fun getKey() = alert?.id.toString()

    fun bind(data: AlertMember) {
        val binding = binding as ItemAlertBinding
        alert = data
        binding.name.text = data.fullName
        // A null alertCount sets null text, which clears the view.
        binding.count.text = data.alertCount?.toString()
    }

}

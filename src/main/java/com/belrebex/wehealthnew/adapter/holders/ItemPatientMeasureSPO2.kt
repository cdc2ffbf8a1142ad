/*
 * Renders one oxygen saturation reading in a selectable row: bind stores the measure used by
 * getKey, then fills in the alert indicator, the 12-hour time, pulse and oxygen.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientSpo2Binding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ItemPatientMeasureSPO2(binding: ItemPatientSpo2Binding): BaseSelectionViewHolder(binding = binding) {

    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private var measure: PatientMeasure? = null
    override fun getKey(): String = measure?.id.toString()


    fun bind(measure: PatientMeasure) {
        binding as ItemPatientSpo2Binding

        this.measure = measure
        // Red only when readingsAlert is true; null or false gives green.
        binding.indicator.setImageResource( if (measure.readingsAlert == true) R.drawable.ic_indicator_red
            else R.drawable.ic_indicator_green)
        binding.time.text = timeFormatter.format(measure.createdAt)

        // Null values show as empty text, so a reused row keeps no stale numbers.
        binding.pulse.text = measure.pul?.toString() ?: ""
        binding.oxygen.text = measure.oxygen?.toString() ?: ""
    }
}

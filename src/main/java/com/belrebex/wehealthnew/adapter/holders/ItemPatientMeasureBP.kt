/*
 * Renders one blood pressure reading in a selectable row: bind keeps the measure for getKey, then
 * sets an alert indicator, the reading time and the pulse, systolic and diastolic values.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientBpBinding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ItemPatientMeasureBP(binding: ItemPatientBpBinding): BaseSelectionViewHolder(binding = binding) {

    /**
     * Uses a 12-hour clock with AM/PM, so 14:05 shows as "02:05 PM".
     */
    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private var measure: PatientMeasure? = null
    override fun getKey(): String = measure?.id.toString()


    fun bind(measure: PatientMeasure) {
        binding as ItemPatientBpBinding

        this.measure = measure
        // A null or false alert flag shows the green indicator.
        binding.indicator.setImageResource(if (measure.readingsAlert == true) R.drawable.ic_indicator_red
            else R.drawable.ic_indicator_green)
        binding.time.text = timeFormatter.format(measure.createdAt)

        // Missing values become empty text, which clears whatever a recycled row showed.
        binding.pulse.text = measure.pul?.toString() ?: ""
        binding.sys.text = measure.sys?.toString() ?: ""
        binding.dia.text = measure.dia?.toString() ?: ""
    }
}

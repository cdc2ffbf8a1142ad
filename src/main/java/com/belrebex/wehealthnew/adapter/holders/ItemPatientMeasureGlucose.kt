/*
 * Renders one glucose reading in a selectable row, storing the measure for getKey and showing an
 * alert indicator, the 12-hour reading time and the glucose value.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientGlucoseBinding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ItemPatientMeasureGlucose(binding: ItemPatientGlucoseBinding) : BaseSelectionViewHolder(binding = binding) {

    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private var measure: PatientMeasure? = null
    override fun getKey(): String = measure?.id.toString()


    fun bind(measure: PatientMeasure) {
        binding as ItemPatientGlucoseBinding

        this.measure = measure
        // Red only when readingsAlert is true; null counts as no alert.
        binding.indicator.setImageResource( if (measure.readingsAlert == true) R.drawable.ic_indicator_red
            else R.drawable.ic_indicator_green)
        binding.time.text = timeFormatter.format(measure.createdAt)

        // toInt drops the fraction, so 105.8 shows as "105"; null shows empty text.
        binding.glucose.text = measure.glucose?.toInt()?.toString() ?: ""
    }
}

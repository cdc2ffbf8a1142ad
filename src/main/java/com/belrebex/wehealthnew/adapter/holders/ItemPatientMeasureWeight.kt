/*
 * Renders one weight reading in a selectable row, keeping the measure for getKey and showing the
 * alert indicator, the 12-hour time and the weight.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientWeightBinding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ItemPatientMeasureWeight(binding: ItemPatientWeightBinding): BaseSelectionViewHolder(binding = binding)  {

    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private var measure: PatientMeasure? = null
    override fun getKey(): String = measure?.id.toString()


    fun bind(measure: PatientMeasure) {
        binding as ItemPatientWeightBinding

        this.measure = measure
        // A null alert flag is treated like false.
        binding.indicator.setImageResource( if(measure.readingsAlert == true) R.drawable.ic_indicator_red
            else R.drawable.ic_indicator_green)
        binding.time.text = timeFormatter.format(measure.createdAt)

        // Rounds to one decimal, so 72.46 becomes "72.5"; the default locale decides the decimal
        // separator.
        binding.weight.text = String.format("%.1f", measure.weight)
    }
}

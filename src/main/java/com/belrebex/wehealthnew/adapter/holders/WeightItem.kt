/*
 * Holds the two text views of a weight row and fills them in setData with the time formatter the
 * adapter shares.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemWeightBinding
import com.belrebex.wehealthnew.repository.models.WeightModel
import java.text.SimpleDateFormat

class WeightItem(binding: ItemWeightBinding) : RecyclerView.ViewHolder(binding.root) {

    val time = binding.timeText
    val weight = binding.mmolText

    /**
     * The weight shows in pounds with one decimal place; a missing reading shows as empty text.
     */
    fun setData(data: WeightModel, formatter: SimpleDateFormat) {
        // String.format uses the default locale, so the decimal mark follows the device. 182.46
        // rounds to "182.5 lb".
        weight.text = data.weight?.let { String.format("%.1f lb", it) } ?: ""
        // The formatted time goes into the completed_at_s string resource.
        time.text = itemView.resources.getString(R.string.completed_at_s, formatter.format(data.date))
    }
}

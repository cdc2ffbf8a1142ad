/*
 * Fills one BMI history row from a Vital, using one date formatter per holder that every bind
 * reuses. A null date or BMI shows as empty text.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemVitalBinding
import com.belrebex.wehealthnew.repository.models.Vital
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One BMI entry: date, BMI, weight and height, the last two written as in the history header.
 */
class VitalItem(private val binding: ItemVitalBinding) : RecyclerView.ViewHolder(binding.root) {

    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    fun bind(vital: Vital) {
        binding.date.text = vital.createdAt?.let { formatter.format(it) } ?: ""
        binding.bmi.text = vital.bmi?.toString() ?: ""
        binding.weight.text = "${vital.weight?.toInt()} lb"
        // Both values are truncated by toInt: heightFt 5.0 and height 9.7 give "5 ft 9 in".
        binding.height.text = "${vital.heightFt?.toInt()} ft ${vital.height?.toInt()} in"
    }
}

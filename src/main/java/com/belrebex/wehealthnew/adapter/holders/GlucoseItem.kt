/*
 * Shows one glucose reading as a whole number and its completion time, formatted by the caller.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemGlucoseBinding
import com.belrebex.wehealthnew.repository.models.GlucoseModel
import java.text.SimpleDateFormat

class GlucoseItem(
    binding: ItemGlucoseBinding
) : RecyclerView.ViewHolder(binding.root) {

    val time = binding.timeText
    val glucose = binding.mmolText

    /**
     * The caller passes the formatter in, so it picks the date pattern and one instance serves
     * every row.
     */
    fun setData(data: GlucoseModel, formatter: SimpleDateFormat) {
        // Any fraction is dropped, so 5.8 shows as "5". A null reading shows an empty string.
        glucose.text = data.glucose?.toInt()?.toString() ?: ""
        time.text = itemView.resources.getString(R.string.completed_at_s, formatter.format(data.date))
    }
}

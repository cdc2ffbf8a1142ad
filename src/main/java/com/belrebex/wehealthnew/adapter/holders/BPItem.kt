/*
 * Fills a blood pressure reading row: dia, sys and pul each show their value, or empty text when
 * null. The time line puts the caller's formatted date into the completed-at string.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemBpBinding
import com.belrebex.wehealthnew.repository.models.BPModel
import java.text.SimpleDateFormat

class BPItem(binding: ItemBpBinding) : RecyclerView.ViewHolder(binding.root) {
    val time = binding.timeText
    val dia = binding.diaText
    val sys = binding.sysText
    val sysLabel = binding.sysLabel
    val pul = binding.pulText
    val pulLabel = binding.pulLabel

    fun setData(data: BPModel, formatter: SimpleDateFormat) {
        dia.text = data.dia?.toString() ?: ""
        sys.text = data.sys?.toString() ?: ""
        pul.text = data.pul?.toString() ?: ""
        // data.date goes straight to the formatter; sysLabel and pulLabel are exposed but not set
        // in this method.
        time.text = itemView.resources.getString(R.string.completed_at_s, formatter.format(data.date))
    }
}

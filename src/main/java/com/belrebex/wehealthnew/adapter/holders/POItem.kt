/*
 * Holds the views of one reading row and fills them from a POModel: the oxygen and pul values as
 * text, and the date inside a completion message.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPoBinding
import com.belrebex.wehealthnew.repository.models.POModel
import java.text.SimpleDateFormat

class POItem(binding: ItemPoBinding): RecyclerView.ViewHolder(binding.root) {
    val time = binding.timeText
    val oxy = binding.oxyText
    val oxySubLabel = binding.oxySubLabel
    val pul = binding.pulText
    val pulLabel = binding.pulLabel

    /**
     * The caller supplies the formatter and so decides the date pattern. A null reading shows as
     * empty text rather than "null".
     */
    fun setData(data: POModel, formatter: SimpleDateFormat) {
        oxy.text = data.oxygen?.toString() ?: ""
        pul.text = data.pul?.toString() ?: ""
        time.text = itemView.resources.getString(R.string.completed_at_s, formatter.format(data.date))
    }
}

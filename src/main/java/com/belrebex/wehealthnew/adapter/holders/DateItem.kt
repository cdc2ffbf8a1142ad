package com.belrebex.wehealthnew.adapter.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemDateBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds a date header row; the adapter can write directly to the exposed text view.
 */
class DateItem(binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {

    val date: TextView = binding.dateText

    fun setDate(date: Date, formatter: SimpleDateFormat) {
    }

}

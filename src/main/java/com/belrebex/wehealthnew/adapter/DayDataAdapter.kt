/*
 * Shows one day's readings through ListAdapter, each bound by DayDataHolder from the item at the
 * holder's position.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DayDataHolder
import com.belrebex.wehealthnew.databinding.ItemStatisticDayBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.DayDataItem

/**
 * The readings of one day, each with its device colour, value and time.
 */
class DayDataAdapter : ListAdapter<DayDataItem, DayDataHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<DayDataItem>() {
            // A row is identified by id and type together, so readings with the same id but
            // different types stay separate rows.
            override fun areItemsTheSame(oldItem: DayDataItem, newItem: DayDataItem): Boolean =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            // Contents are compared by equality, so any changed field rebinds the row.
            override fun areContentsTheSame(oldItem: DayDataItem, newItem: DayDataItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayDataHolder =
        DayDataHolder(ItemStatisticDayBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: DayDataHolder, position: Int) {
        holder.bind(getItem(holder.bindingAdapterPosition))
    }
}

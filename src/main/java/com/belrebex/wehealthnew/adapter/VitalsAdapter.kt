/*
 * Feeds Vital records to VitalItem rows. A list given to submitList is diffed by ListAdapter
 * against the current one through diffCallBack, and then only rows that changed are bound again. A
 * row's identity is its id and its content is the whole record's equality.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.VitalItem
import com.belrebex.wehealthnew.databinding.ItemVitalBinding
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The BMI history, one row per entry in the order given.
 */
class VitalsAdapter : ListAdapter<Vital, VitalItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Vital>() {
            // Records with the same id count as one row, so an edited entry is rebound in place
            // instead of being removed and inserted again.
            override fun areItemsTheSame(oldItem: Vital, newItem: Vital): Boolean =
                oldItem.id == newItem.id

            // Decides whether a matched row needs rebinding; any difference by equals triggers
            // onBindViewHolder.
            override fun areContentsTheSame(oldItem: Vital, newItem: Vital): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VitalItem =
        VitalItem(ItemVitalBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: VitalItem, position: Int) {
        holder.bind(getItem(holder.bindingAdapterPosition))
    }
}

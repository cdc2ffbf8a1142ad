/*
 * Shows the patient's thresholds. Submitted lists are diffed by id and equals, and each bind
 * passes the threshold and onEdit to the holder, which decides how a tap calls it.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ThresholdsItem
import com.belrebex.wehealthnew.databinding.ItemThresholdsBinding
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The patient's thresholds; a tap on a row passes its threshold to onEdit.
 */
class ThresholdsAdapter(private val onEdit: (PatientThreshold) -> Unit) :
    ListAdapter<PatientThreshold, ThresholdsItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<PatientThreshold>() {
            // A threshold keeps its row while its id is unchanged; any difference found by equals
            // redraws it.
            override fun areItemsTheSame(oldItem: PatientThreshold, newItem: PatientThreshold): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PatientThreshold, newItem: PatientThreshold): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThresholdsItem =
        ThresholdsItem(ItemThresholdsBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: ThresholdsItem, position: Int) {
        // The item is read at the holder's bindingAdapterPosition.
        holder.bind(getItem(holder.bindingAdapterPosition), onEdit)
    }
}

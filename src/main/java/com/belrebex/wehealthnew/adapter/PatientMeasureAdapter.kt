/*
 * Mixes four kinds of reading in one list. getItemViewType picks a kind from which values an item
 * carries, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to
 * whichever holder it got. Items are diffed by id and equals.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.ItemPatientMeasureBP
import com.belrebex.wehealthnew.adapter.holders.ItemPatientMeasureGlucose
import com.belrebex.wehealthnew.adapter.holders.ItemPatientMeasureSPO2
import com.belrebex.wehealthnew.adapter.holders.ItemPatientMeasureWeight
import com.belrebex.wehealthnew.databinding.ItemPatientBpBinding
import com.belrebex.wehealthnew.databinding.ItemPatientGlucoseBinding
import com.belrebex.wehealthnew.databinding.ItemPatientSpo2Binding
import com.belrebex.wehealthnew.databinding.ItemPatientWeightBinding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Readings of all the patient's devices in one list; the kind of a reading is told by which of its
 * values is set: 0 blood pressure, 1 glucose, 2 SpO2, 3 weight.
 */
class PatientMeasureAdapter :
    ListAdapter<PatientMeasure, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<PatientMeasure>() {
            override fun areItemsTheSame(oldItem: PatientMeasure, newItem: PatientMeasure): Boolean =
                oldItem.id == newItem.id

            // Equals covers the whole item, so a reading whose kind changes is redrawn and its
            // view type is asked again.
            override fun areContentsTheSame(oldItem: PatientMeasure, newItem: PatientMeasure): Boolean =
                oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Order settles overlaps: an item with both sys and glucose set shows as blood
            // pressure, and either sys or dia alone is enough.
            item.sys != null || item.dia != null -> 0
            item.glucose != null -> 1
            // An item with none of sys, dia, glucose or oxygen falls through to weight, so even an
            // empty reading gets a weight row.
            item.oxygen != null -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater serves whichever binding the view type selects.
        val inflater = parent.getInflater()
        return when (viewType) {
            0 -> ItemPatientMeasureBP(ItemPatientBpBinding.inflate(inflater, parent, false))
            1 -> ItemPatientMeasureGlucose(ItemPatientGlucoseBinding.inflate(inflater, parent, false))
            2 -> ItemPatientMeasureSPO2(ItemPatientSpo2Binding.inflate(inflater, parent, false))
            else -> ItemPatientMeasureWeight(ItemPatientWeightBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Holder types follow view types one to one, so each branch gets the kind of item its
        // layout expects.
        when (holder) {
            is ItemPatientMeasureBP -> holder.bind(item)
            is ItemPatientMeasureGlucose -> holder.bind(item)
            is ItemPatientMeasureSPO2 -> holder.bind(item)
            is ItemPatientMeasureWeight -> holder.bind(item)
        }
    }
}

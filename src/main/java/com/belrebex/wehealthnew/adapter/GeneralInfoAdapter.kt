/*
 * Lists the patient's general info rows. ListAdapter diffs each submitted list with the callback
 * below, and each holder binds one GeneralInfoItem.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.GeneralInfoHolder
import com.belrebex.wehealthnew.databinding.ItemGeneralInfoBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.GeneralInfoItem

/**
 * Title and value rows of the patient's general info; a row is identified by its title.
 */
class GeneralInfoAdapter : ListAdapter<GeneralInfoItem, GeneralInfoHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<GeneralInfoItem>() {
            // Two rows with the same title count as the same item, so titles should differ within
            // one list.
            override fun areItemsTheSame(oldItem: GeneralInfoItem, newItem: GeneralInfoItem): Boolean =
                oldItem.title == newItem.title

            // Only info is compared, so if an item keeps its title and info, a change to any other
            // field does not redraw its row.
            override fun areContentsTheSame(oldItem: GeneralInfoItem, newItem: GeneralInfoItem): Boolean =
                oldItem.info == newItem.info
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInfoHolder =
        GeneralInfoHolder(ItemGeneralInfoBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: GeneralInfoHolder, position: Int) {
        holder.bind(getItem(holder.bindingAdapterPosition))
    }
}

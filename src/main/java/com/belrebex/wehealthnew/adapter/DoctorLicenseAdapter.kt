/*
 * Read-only counterpart of the licence list: ListAdapter diffs each submitted list with the
 * callback below, and each row is bound from its licence alone, with no callback.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DoctorLicenseItem
import com.belrebex.wehealthnew.databinding.ItemDoctorInfoLicenseBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Read-only licences of another doctor: number and state per row.
 */
class DoctorLicenseAdapter : ListAdapter<LicenseItem, DoctorLicenseItem>(diffCallBack) {

    companion object {
        /**
         * Rows are matched by licence id and redrawn when equals reports any change.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<LicenseItem>() {
            override fun areItemsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorLicenseItem =
        DoctorLicenseItem(ItemDoctorInfoLicenseBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: DoctorLicenseItem, position: Int) {
        // The item is looked up by bindingAdapterPosition, the holder's position at bind time.
        holder.bind(getItem(holder.bindingAdapterPosition))
    }
}

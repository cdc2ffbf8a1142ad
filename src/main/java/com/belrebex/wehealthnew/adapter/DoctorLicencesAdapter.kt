/*
 * Feeds a RecyclerView the doctor's licences through ListAdapter, which diffs each submitted list
 * with the callback below and then creates and binds holders. Each row gets its licence and the
 * same onDelete lambda, and the holder decides when to call it with an id.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DoctorLicencesItem
import com.belrebex.wehealthnew.databinding.ItemDoctorLicencesBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The doctor's own licences; a row swiped open offers delete, which passes the licence id.
 */
class DoctorLicencesAdapter(private val onDelete: (Int) -> Unit) :
    ListAdapter<LicenseItem, DoctorLicencesItem>(diffCallBack) {

    companion object {
        /**
         * A licence keeps its row while its id is unchanged, and the row is redrawn when equals
         * finds any difference.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<LicenseItem>() {
            override fun areItemsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorLicencesItem =
        DoctorLicencesItem(ItemDoctorLicencesBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: DoctorLicencesItem, position: Int) {
        // Reads the item at the holder's current adapter position, not at the passed position
        // argument.
        holder.bind(getItem(holder.bindingAdapterPosition), onDelete)
    }
}

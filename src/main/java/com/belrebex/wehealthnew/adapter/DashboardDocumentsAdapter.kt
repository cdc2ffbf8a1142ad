/*
 * Lists a patient's documents through ListAdapter. The row kind is fixed by isPatient at
 * construction rather than by view type, so every row in one adapter uses the same holder. Staff
 * rows receive all callbacks and the delete flag. remove submits a shortened copy of the list, so
 * the diff drops that row without the caller rebuilding the list.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.DoctorDocumentItem
import com.belrebex.wehealthnew.adapter.holders.PatientDocumentItem
import com.belrebex.wehealthnew.databinding.ItemDashboardDocumentBinding
import com.belrebex.wehealthnew.databinding.ItemPatientDocumentBinding
import com.belrebex.wehealthnew.repository.models.DashboardDocumentItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Documents of a patient. A patient gets the plain rows that only open a document; staff get rows
 * with edit and, when isShowDelete, delete behind a swipe.
 */
class DashboardDocumentsAdapter(
    private val onClick: (DashboardDocumentItem) -> Unit,
    private val onDelete: (DashboardDocumentItem, Int) -> Unit,
    private val onEdit: (DashboardDocumentItem) -> Unit,
    private val isPatient: Boolean,
    private val isShowDelete: Boolean
) : ListAdapter<DashboardDocumentItem, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<DashboardDocumentItem>() {
            override fun areItemsTheSame(oldItem: DashboardDocumentItem, newItem: DashboardDocumentItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DashboardDocumentItem, newItem: DashboardDocumentItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (isPatient) {
            PatientDocumentItem(ItemPatientDocumentBinding.inflate(parent.getInflater(), parent, false))
        } else {
            DoctorDocumentItem(ItemDashboardDocumentBinding.inflate(parent.getInflater(), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        when (holder) {
            is PatientDocumentItem -> holder.bind(item, onClick)
            is DoctorDocumentItem -> holder.bind(item, onDelete, onEdit, onClick, isPatient, isShowDelete)
        }
    }

    /**
     * Drops the row at once, before the list is loaded again.
     */
    fun remove(position: Int) {
        // An index outside the list is ignored. Example: with three documents, remove(1) submits
        // documents 0 and 2, and remove(3) does nothing.
        if (position in currentList.indices) {
            submitList(currentList.toMutableList().apply { removeAt(position) })
        }
    }
}

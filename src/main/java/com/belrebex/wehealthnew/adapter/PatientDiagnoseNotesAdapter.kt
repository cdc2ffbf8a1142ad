/*
 * Shows a diagnosis's notes. ListAdapter diffs by id and equals, and each holder binds its note
 * while the row click reports it.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DiagnoseNoteItem
import com.belrebex.wehealthnew.databinding.ItemDiagnoseNoteBinding
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Notes of one diagnosis; a tap on a row passes its note to onClick.
 */
class PatientDiagnoseNotesAdapter(private val onClick: (DiagnoseNote) -> Unit) :
    ListAdapter<DiagnoseNote, DiagnoseNoteItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<DiagnoseNote>() {
            // Notes with the same id keep their row; any difference found by equals redraws it.
            override fun areItemsTheSame(oldItem: DiagnoseNote, newItem: DiagnoseNote): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DiagnoseNote, newItem: DiagnoseNote): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnoseNoteItem =
        DiagnoseNoteItem(ItemDiagnoseNoteBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: DiagnoseNoteItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)
        // The lambda captures the note bound now, and each rebind replaces the listener, so a tap
        // reports the note last bound to that row.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

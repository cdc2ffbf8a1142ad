/*
 * Shows the patient's diagnoses. Submitted lists are diffed by id and equals, and each bound row
 * both displays its diagnosis and reports it on tap.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.DiagnoseItem
import com.belrebex.wehealthnew.databinding.ItemDiagnoseBinding
import com.belrebex.wehealthnew.repository.models.Diagnose
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The patient's diagnoses; a tap on a row passes its diagnosis to onClick.
 */
class PatientDiagnosesAdapter(private val onClick: (Diagnose) -> Unit) :
    ListAdapter<Diagnose, DiagnoseItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Diagnose>() {
            // A diagnosis keeps its row while its id stays the same; equals decides whether it is
            // redrawn.
            override fun areItemsTheSame(oldItem: Diagnose, newItem: Diagnose): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Diagnose, newItem: Diagnose): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnoseItem =
        DiagnoseItem(ItemDiagnoseBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: DiagnoseItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)
        // Set on every bind, so a recycled row reports the diagnosis last bound to it, not the one
        // it first showed.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

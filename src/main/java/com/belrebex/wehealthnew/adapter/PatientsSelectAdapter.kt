/*
 * Lists reminder patients as a single-choice list whose chosen id is kept in selected, starting
 * from the constructor value. Each bind hands the holder the item and the current selection. A
 * click toggles the selection and redraws every row, so both the old and the new choice update.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PatientSelectItem
import com.belrebex.wehealthnew.databinding.ItemPatientSelectBinding
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.utils.getInflater

class PatientsSelectAdapter(selected: Long) :
    ListAdapter<Patient, PatientSelectItem>(diffCallBack) {
    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Patient>() {
            override fun areItemsTheSame(
                oldItem: Patient,
                newItem: Patient
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Patient,
                newItem: Patient
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Id of the chosen patient, or -1 once the chosen row is clicked again; only row clicks change
     * it.
     */
    var selected = selected
    private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientSelectItem {
        return PatientSelectItem(ItemPatientSelectBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: PatientSelectItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selected)
        holder.itemView.setOnClickListener {
            // Clicking another row selects it, and clicking the selected row clears it, e.g. with
            // selected 5, clicking id 5 gives -1.
            if (selected != item.id) {
                selected = item.id
            } else {
                selected = -1
            }
            notifyDataSetChanged()
        }
    }

}

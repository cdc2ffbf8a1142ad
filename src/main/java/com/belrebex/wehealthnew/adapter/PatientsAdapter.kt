/*
 * Lists patients in a RecyclerView where at most one row is expanded. The expanded row is tracked
 * by openedIndex and passed to each holder at bind time. The holder reports expand and collapse
 * through onOpen. When the patient has no billing yet, expanding waits for loadCompliance to
 * deliver it before storing the index and redrawing. Clicking a row passes the patient's id to
 * onClick.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PatientItem
import com.belrebex.wehealthnew.databinding.ItemPatientBinding
import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.belrebex.wehealthnew.repository.models.search_patients.Patient
import com.belrebex.wehealthnew.utils.getInflater

class PatientsAdapter(
    private val onClick: (id: Long) -> Unit,
    private val loadCompliance: (Long, (it: BillingPreviewResponse) -> Unit) -> Unit
) :
    ListAdapter<Patient, PatientItem>(diffCallBack) {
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
     * Position of the expanded row; -1 means none is open, so no bound position matches it.
     */
    private var openedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientItem {
        return PatientItem(ItemPatientBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: PatientItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, holder.bindingAdapterPosition == openedIndex, ::onOpen)
        // Reads the item again on click, so the id is that of the patient now at the row's
        // position.
        holder.itemView.setOnClickListener { onClick(getItem(holder.bindingAdapterPosition).id) }
    }

    internal fun onOpen(patient: Patient, isOpen: Boolean) {
        if (isOpen) {
            // Found by equality in the current list, not by the holder's position.
            val index = currentList.indexOf(patient)
            val oldIndex = openedIndex

            if (patient.billing == null) {
                loadCompliance(patient.id) {
                    // on the listed patient, which the redraw reads, not on the one the row was bound with
                    getItem(index).billing = it
                    // Only set once billing arrives, so the row stays collapsed while it loads.
                    openedIndex = index
                    notifyItemChanged(index)
                    // Redraws the previously expanded row so it shows collapsed; skipped when no
                    // row was open.
                    if (oldIndex >= 0) {
                        notifyItemChanged(oldIndex)
                    }
                }
            } else {
                openedIndex = index
                notifyItemChanged(index)
                if (oldIndex >= 0) {
                    notifyItemChanged(oldIndex)
                }
            }

        } else {
            // collapse everything
            val oldIndex = openedIndex
            openedIndex = -1
            notifyItemChanged(oldIndex)

        }
    }

    override fun submitList(list: List<Patient>?) {
        // Clears the expanded row, because positions in the new list no longer line up with the
        // old one.
        openedIndex = -1
        super.submitList(list)
    }
}

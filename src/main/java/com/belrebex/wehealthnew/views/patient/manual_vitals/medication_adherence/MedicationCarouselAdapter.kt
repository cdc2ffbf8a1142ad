/*
 * Shows medication items in a RecyclerView as cards with name, last-taken text, refill count and a
 * photo, and highlights the cards whose medication id equals a stored selection. The caller
 * replaces the whole list through setItems and moves the highlight through
 * setSelectedMedicationId. onBindViewHolder works out the selected flag for each row and hands it,
 * the local image map and the click callback to MedicationViewHolder.bind. A click only passes the
 * item to onItemClick; the adapter never changes the selection itself.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.medication_adherence

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMedicationCarouselBinding
import com.belrebex.wehealthnew.repository.models.MedicationMetricsItem
import com.squareup.picasso.Picasso
import java.io.File

class MedicationCarouselAdapter(
    private val localImages: Map<Long, File> = emptyMap(),
    private val onItemClick: ((MedicationMetricsItem) -> Unit)? = null,
) : RecyclerView.Adapter<MedicationCarouselAdapter.MedicationViewHolder>() {
    
    private val items = mutableListOf<MedicationMetricsItem>()
    /**
     * Compared with each item's medication?.id, so while this is null, items with no medication or
     * no id also count as selected.
     */
    private var selectedMedicationId: Long? = null
    
    fun setItems(newItems: List<MedicationMetricsItem>) {
        items.clear()
        items.addAll(newItems)
        // Rebinds every row, which also reapplies the selected background against the new list.
        notifyDataSetChanged()
    }
    
    fun setSelectedMedicationId(medicationId: Long?) {
        // Setting the same id again does no work.
        if (selectedMedicationId != medicationId) {
            val oldSelectedId = selectedMedicationId
            selectedMedicationId = medicationId
            // Notify changes for old and new selected items
            val oldIndex = items.indexOfFirst { it.medication?.id == oldSelectedId }
            val newIndex = items.indexOfFirst { it.medication?.id == medicationId }
            if (oldIndex >= 0) notifyItemChanged(oldIndex)
            if (newIndex >= 0) notifyItemChanged(newIndex)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val binding = ItemMedicationCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MedicationViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(items[position], items[position].medication?.id == selectedMedicationId, localImages, onItemClick)
    }
    
    override fun getItemCount(): Int = items.size
    
    class MedicationViewHolder(
        private val binding: ItemMedicationCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MedicationMetricsItem,
            isSelected: Boolean,
            localImages: Map<Long, File>,
            onItemClick: ((MedicationMetricsItem) -> Unit)?,
        ) {
            val medication = item.medication
            val context = binding.root.context
            binding.medicationName.text = medication?.medicationName ?: ""
            val lastTakenStr = item.lastTakenPillAt

            binding.medicationLastTaken.text =
                if (lastTakenStr.isNullOrBlank() || lastTakenStr == "unknown") {
                    context.getString(R.string.medication_last_taken_unknown)
                } else {
                    lastTakenStr
                }
            // A missing refill count shows as "0".
            val refills = medication?.refills ?: "0"
            binding.medicationRefills.text = context.getString(R.string.medication_refills_format, refills)

            // Prefer the remote photo, then a local file, then a placeholder
            val localFile = medication?.id?.let { localImages[it] }
            val remoteUrl = medication?.photoFrontUrl
            if (!remoteUrl.isNullOrBlank()) {
                Picasso.get().load(remoteUrl).into(binding.medicationImage)
            } else if (localFile != null && localFile.exists()) {
                Picasso.get().load(localFile).into(binding.medicationImage)
            } else {
                // Cancelling stops a pending Picasso load started for a recycled view from later
                // replacing the placeholder.
                Picasso.get().cancelRequest(binding.medicationImage)
                binding.medicationImage.setImageResource(R.drawable.ic_gallery)
            }

            val backgroundRes = if (isSelected) {
                R.drawable.medication_carousel_item_background_selected
            } else {
                R.drawable.medication_carousel_item_background
            }
            binding.root.background = context.getDrawable(backgroundRes)
            // Reassigned on every bind so a recycled view reports the item it currently shows.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}

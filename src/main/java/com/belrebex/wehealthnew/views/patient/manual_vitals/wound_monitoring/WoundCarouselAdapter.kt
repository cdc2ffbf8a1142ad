/*
 * Shows wound entries as cards in a RecyclerView carousel, each with an image, type, last-entry
 * text and severity. setItems replaces the whole list and rebinds every card, while
 * setSelectedWoundId highlights one wound by its id and rebinds only the cards whose highlight
 * changes. onBindViewHolder hands the selection flag, the local image map and the click callback
 * to WoundViewHolder.bind, which chooses the image source and the background.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.wound_monitoring

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemWoundCarouselBinding
import com.belrebex.wehealthnew.repository.models.WoundMetricsItem
import com.belrebex.wehealthnew.repository.models.WoundResponse
import com.squareup.picasso.Picasso
import java.io.File

class WoundCarouselAdapter(
    private val localImages: Map<Long, File> = emptyMap(),
    private val onItemClick: ((WoundMetricsItem) -> Unit)? = null,
) : RecyclerView.Adapter<WoundCarouselAdapter.WoundViewHolder>() {

    private val items: MutableList<WoundMetricsItem> = mutableListOf()
    /**
     * Selection is kept by wound id, not by position, so it still applies after setItems if a card
     * with the same id is present.
     */
    private var selectedWoundId: Long? = null

    fun setItems(newItems: List<WoundMetricsItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setSelectedWoundId(woundId: Long?) {
        // Returning early avoids rebinding cards when the selection has not changed.
        if (selectedWoundId == woundId) return
        val previousId = selectedWoundId
        selectedWoundId = woundId
        // Both indexes are looked up against the current list, and an index of -1 (id not present)
        // sends no notification; for example, moving from id 5 at index 0 to id 9 at index 3
        // rebinds only positions 0 and 3.
        val previousIndex = items.indexOfFirst { it.wound?.id == previousId }
        val selectedIndex = items.indexOfFirst { it.wound?.id == selectedWoundId }
        if (previousIndex >= 0) notifyItemChanged(previousIndex)
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WoundViewHolder {
        val binding = ItemWoundCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WoundViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            isSelected = items[position].wound?.id == selectedWoundId,
            localImages = localImages,
            onItemClick = onItemClick,
        )
    }

    override fun getItemCount(): Int = items.size

    class WoundViewHolder(
        private val binding: ItemWoundCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: WoundMetricsItem,
            isSelected: Boolean,
            localImages: Map<Long, File>,
            onItemClick: ((WoundMetricsItem) -> Unit)?,
        ) {
            val wound = item.wound
            val context = binding.root.context

            binding.woundType.text = wound?.woundType.orEmpty()
            // Blank text and the literal "no entries" both fall back to the localized unknown
            // label.
            binding.woundLastEntry.text = item.lastEntry
                ?.takeIf { it.isNotBlank() && it != "no entries" }
                ?: context.getString(R.string.wound_last_entry_unknown)
            binding.woundSeverity.text = wound?.severityLevel.orEmpty()
                .ifBlank { context.getString(R.string.wound_severity_unknown) }

            val localFile = if (wound != null && wound.id != null) localImages[wound.id!!] else null
            // A remote URL is used before a local file, and a local file is used only if it exists
            // on disk.
            when {
                !wound?.firstPhotoUrl.isNullOrBlank() -> {
                    Picasso.get().load(wound?.firstPhotoUrl).into(binding.woundImage)
                }

                localFile?.exists() == true -> {
                    Picasso.get().load(localFile).into(binding.woundImage)
                }

                else -> {
                    // Cancelling first keeps an earlier load for a recycled view from replacing
                    // the placeholder.
                    Picasso.get().cancelRequest(binding.woundImage)
                    binding.woundImage.setImageResource(R.drawable.ic_wound_capture)
                }
            }

            // The background is set on every bind because holders are reused between selected and
            // unselected cards.
            binding.root.background = context.getDrawable(
                if (isSelected) {
                    R.drawable.wound_carousel_item_background_selected
                } else {
                    R.drawable.wound_carousel_item_background
                },
            )

            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}

/*
 * Shows a fixed list of manual vital types and passes the tapped row's type to the select
 * callback. The list is given at construction and never changes, so the item count and binding
 * both read it directly.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.ManualVitalSelectionItem
import com.belrebex.wehealthnew.databinding.ItemManualVitalSelectionBinding
import com.belrebex.wehealthnew.utils.getInflater

class ManualVitalSelectionAdapter(
    private val list: List<ManualVitalType>,
    private val select: (ManualVitalType) -> Unit,
) :
    RecyclerView.Adapter<ManualVitalSelectionItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualVitalSelectionItem {
        return ManualVitalSelectionItem(
            ItemManualVitalSelectionBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ManualVitalSelectionItem, position: Int) {
        // The tap lambda captures this item, so the callback receives the type that was bound to
        // the row.
        val item = list[holder.bindingAdapterPosition]
        holder.bind(item){
            select(item)
        }
    }

    override fun getItemCount() = list.size
}

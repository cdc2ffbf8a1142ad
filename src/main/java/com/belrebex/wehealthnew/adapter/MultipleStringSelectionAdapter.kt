/*
 * Shows a fixed list of strings as checkable rows and keeps the checked state inside the adapter,
 * starting from the preselected strings. Each tap on a row flips that string's entry in the map,
 * updates the row's checkbox, and reports the string and its new state to the caller.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.MultipleStringSelectorItem
import com.belrebex.wehealthnew.databinding.ItemMultipleStringSelectionBinding
import com.belrebex.wehealthnew.utils.getInflater

class MultipleStringSelectionAdapter(
    private val list: List<String>,
    selectedItems: List<String>,
    private val onSelectionChanged: (String, Boolean) -> Unit
) : RecyclerView.Adapter<MultipleStringSelectorItem>() {

    /**
     * Keyed by the string itself, so duplicate strings in list share one state. A string that was
     * never preselected or tapped has no entry and counts as unchecked.
     */
    private val selections = mutableMapOf<String, Boolean>()

    init {
        // A preselected string that is not in list still gets an entry but never appears as a row.
        selectedItems.forEach { selections[it] = true }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleStringSelectorItem =
        MultipleStringSelectorItem(
            ItemMultipleStringSelectionBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MultipleStringSelectorItem, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        val selectionStatus = selections[item] ?: false

        holder.text.text = item
        holder.checkbox.isChecked = selectionStatus
        holder.itemView.setOnClickListener {
            // Reads the map when the click happens rather than using the status captured at bind
            // time, so repeated taps keep toggling: unchecked becomes true, then false.
            val newStatus = !(selections[item] ?: false)
            selections[item] = newStatus
            holder.checkbox.isChecked = newStatus
            onSelectionChanged(item, newStatus)
        }
    }

    override fun getItemCount(): Int = list.size
}

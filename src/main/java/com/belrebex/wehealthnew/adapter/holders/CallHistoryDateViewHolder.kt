/*
 * Wraps a date header row of the call history list; date reads the binding's date text view on
 * every access.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemCallHistoryDateBinding

class CallHistoryDateViewHolder(val binding: ItemCallHistoryDateBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val date
            get() = binding.dateText
}

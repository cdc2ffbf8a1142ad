package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemCallsFilterBinding

/**
 * A filter chip; the adapter sets its icon, text and selected look through the binding.
 */
class CallsFilterHolder(val binding: ItemCallsFilterBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Shows each string of a fixed list on a button and passes the tapped string itself, not its
 * index, to select. The list is never copied or diffed, so rows change only when the adapter is
 * replaced or notified.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.StringSelectorItem
import com.belrebex.wehealthnew.databinding.ItemStringSelectionNewBinding
import com.belrebex.wehealthnew.utils.getInflater

class StringSelectionAdapter(private val list: List<String>, private val select: (String) -> Unit) :
    RecyclerView.Adapter<StringSelectorItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringSelectorItem {
        return StringSelectorItem(
            ItemStringSelectionNewBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StringSelectorItem, position: Int) {
        holder.button.text = list[holder.bindingAdapterPosition]
        // Setting the listener on every bind replaces the one left from whatever row this recycled
        // holder showed before.
        holder.button.setOnClickListener {
            select(list[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount(): Int = list.size
}

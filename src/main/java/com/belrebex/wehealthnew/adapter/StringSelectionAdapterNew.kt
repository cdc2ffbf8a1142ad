/*
 * Puts each string of a fixed list on a button and calls select with the string whose button was
 * tapped. The list is neither copied nor diffed, so new content needs a new adapter or a notify
 * call.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.StringSelectorItem
import com.belrebex.wehealthnew.databinding.ItemStringSelectionNewBinding
import com.belrebex.wehealthnew.utils.getInflater

class StringSelectionAdapterNew(private val list: List<String>, private val select: (String) -> Unit) :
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
        // Each bind replaces the recycled holder's previous listener, and the position is looked
        // up at tap time, so the string matches the row's current place.
        holder.button.setOnClickListener {
            select(list[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount(): Int = list.size
}

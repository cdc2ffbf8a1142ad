/*
 * Shows each string of a fixed list as the text of a button in its own row. The row count is the
 * list size, so an empty list shows nothing, and the rows only change when the adapter is replaced
 * or notified.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.StringItem
import com.belrebex.wehealthnew.databinding.ItemStringBinding
import com.belrebex.wehealthnew.utils.getInflater

class StringAdapter(private val list: List<String>) :
    RecyclerView.Adapter<StringItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringItem {
        return StringItem(
            ItemStringBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StringItem, position: Int) {
        holder.button.text = list[holder.bindingAdapterPosition]
    }

    override fun getItemCount(): Int = list.size
}

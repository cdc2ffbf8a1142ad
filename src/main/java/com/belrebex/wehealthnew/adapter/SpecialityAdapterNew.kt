/*
 * Fills a list with one button per SpecialityItem, showing its name, and reports the tapped item's
 * id through select. The list is fixed at construction and never diffed, so changing what is shown
 * needs a new adapter or a notify call.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.StringSelectorItem
import com.belrebex.wehealthnew.databinding.ItemStringSelectionNewBinding
import com.belrebex.wehealthnew.repository.models.SpecialityItem
import com.belrebex.wehealthnew.utils.getInflater

class SpecialityAdapterNew(private val list: List<SpecialityItem>, private val select: (Int) -> Unit) :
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
        holder.button.text = list[holder.bindingAdapterPosition].name
        // The position is read when the button is tapped, not when it is bound, so the id follows
        // the row's current place in the list.
        holder.button.setOnClickListener {
            select(list[holder.bindingAdapterPosition].id)
        }
    }

    override fun getItemCount(): Int = list.size
}

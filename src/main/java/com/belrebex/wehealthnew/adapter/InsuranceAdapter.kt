/*
 * Lists insurance items by name and code and reports taps. The list is fixed at construction and
 * read by position, and each row's click handler looks the item up at tap time through
 * bindingAdapterPosition, so onClick receives the repository model item.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.InsuranceItem
import com.belrebex.wehealthnew.databinding.ItemInsuranceBinding
import com.belrebex.wehealthnew.utils.getInflater

class InsuranceAdapter(
    val list: List<com.belrebex.wehealthnew.repository.models.InsuranceItem>,
    val onClick: (com.belrebex.wehealthnew.repository.models.InsuranceItem) -> Unit
) : RecyclerView.Adapter<InsuranceItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceItem {
        return InsuranceItem(
            ItemInsuranceBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    /**
     * The holder type InsuranceItem is the view holder from adapter.holders, while list holds the
     * repository model with the same simple name.
     */
    override fun onBindViewHolder(holder: InsuranceItem, position: Int) {
        holder.name.text = list[holder.bindingAdapterPosition].name
        holder.code.text = list[holder.bindingAdapterPosition].code
        holder.itemView.setOnClickListener {
            onClick(list[holder.bindingAdapterPosition])
        }
    }
}

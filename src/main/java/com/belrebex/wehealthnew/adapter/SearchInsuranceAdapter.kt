/*
 * Shows insurance search results as name rows in a plain RecyclerView.Adapter backed by the
 * mutable list passed in at construction; tapping a row hands that result to action. newList
 * replaces the contents in place and redraws every row, with no diffing.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemSearchInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.getInflater

class SearchInsuranceAdapter(
        val list: MutableList<InsuranceSearchItem>,
        val action: (InsuranceSearchItem) -> Unit
) : RecyclerView.Adapter<SearchInsuranceAdapter.SearchItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItem {
        return SearchItem(ItemSearchInsuranceBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchItem, position: Int) {
        holder.label.text = list[holder.adapterPosition].name
        // The item is looked up when the tap happens, so the callback gets whatever result sits at
        // that row at that moment.
        holder.itemView.setOnClickListener { action.invoke(list[holder.adapterPosition]) }
    }

    fun newList(list: List<InsuranceSearchItem>) {
        // Edits the constructor's list object in place, so a caller still holding that list sees
        // the new contents as well.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class SearchItem(binding: ItemSearchInsuranceBinding) : RecyclerView.ViewHolder(binding.root) {
        val label: TextView = binding.nameText
    }
}

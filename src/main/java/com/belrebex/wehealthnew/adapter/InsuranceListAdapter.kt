/*
 * Shows insurance search results as a checklist whose selection is kept as a list of item ids.
 * Each bind reads selected to set the check box and the row's selected state. When isCanChange is
 * true, a row tap toggles that item's id and rebinds only that row; otherwise the check box is
 * hidden and rows get no click handler. selectAll and getSelectedInsurances work from the same id
 * list.
 */
package com.belrebex.wehealthnew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.InsuranceListItem
import com.belrebex.wehealthnew.databinding.ItemInsuranceListBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.getInflater

class InsuranceListAdapter(val list: ArrayList<InsuranceSearchItem>, private val isCanChange: Boolean) : RecyclerView.Adapter<InsuranceListItem>() {

    /**
     * Ids of checked items; a tapped item with a null id is stored as 0.
     */
    val selected = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceListItem {
        return InsuranceListItem(
            ItemInsuranceListBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: InsuranceListItem, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        holder.text.text = item.name
        val isSelected = selected.contains(item.id)
        holder.check.isChecked = isSelected
        holder.main.isSelected = isSelected
        if (isCanChange) {
            holder.main.setOnClickListener {
                if (selected.contains(item.id)) {
                    selected.remove(item.id)
                } else {
                    selected.add(item.id ?: 0)
                }
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        } else {
            holder.check.visibility = View.GONE
        }
    }


    /**
     * Toggles: if the selected count differs from the list size, every id is selected, otherwise
     * all are cleared. Example: with 3 items and 1 selected, the first call selects 3 and a second
     * call selects 0.
     */
    fun selectAll() {
        if (list.size != selected.size) {
            selected.removeAll { true }
            selected.addAll(list.map { it.id ?: 0 })
        } else {
            selected.removeAll { true }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns items in list order whose id is in selected.
     */
    fun getSelectedInsurances() = list.filter { selected.contains(it.id) }

}

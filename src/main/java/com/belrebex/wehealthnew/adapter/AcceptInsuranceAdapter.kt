/*
 * Shows a list of insurance search items, each row bound by ItemAcceptInsurance; the list arrives
 * through submitList and is diffed in the background.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ItemAcceptInsurance
import com.belrebex.wehealthnew.databinding.ItemAcceptInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Names of the insurances a practice accepts.
 */
class AcceptInsuranceAdapter : ListAdapter<InsuranceSearchItem, ItemAcceptInsurance>(diffCallBack) {

    companion object {
        /**
         * Rows are matched by id and rebound only when the item is no longer equal to its previous
         * version.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<InsuranceSearchItem>() {
            override fun areItemsTheSame(oldItem: InsuranceSearchItem, newItem: InsuranceSearchItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: InsuranceSearchItem, newItem: InsuranceSearchItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAcceptInsurance =
        ItemAcceptInsurance(ItemAcceptInsuranceBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: ItemAcceptInsurance, position: Int) {
        // Reads the item at the holder's adapter position rather than the position argument; at
        // bind time the two are the same.
        holder.bind(getItem(holder.bindingAdapterPosition))
    }
}

/*
 * Shows insurance entries as rows, with DiffUtil matching entries by id and comparing their
 * contents by equality. Each bind passes the entry, the showImage callback and the showDots flag
 * to the holder, which does the drawing.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PaymentInsuranceHolder
import com.belrebex.wehealthnew.databinding.ItemPaymentInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceItem
import com.belrebex.wehealthnew.utils.getInflater

class PaymentInsuranceAdapter(
    private val showImage: (String) -> Unit,
    private val showDots: Boolean
): ListAdapter<InsuranceItem, PaymentInsuranceHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<InsuranceItem>() {
            override fun areItemsTheSame(
                oldItem: InsuranceItem,
                newItem: InsuranceItem
            ): Boolean {
                // The same id means the same entry, so a changed entry is updated in place rather
                // than removed and added again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: InsuranceItem,
                newItem: InsuranceItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentInsuranceHolder {
        return PaymentInsuranceHolder(ItemPaymentInsuranceBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: PaymentInsuranceHolder, position: Int) {
        // Reads from currentList at the holder's adapter position rather than the position
        // argument.
        holder.bind(currentList[holder.bindingAdapterPosition], showImage, showDots)
    }

}

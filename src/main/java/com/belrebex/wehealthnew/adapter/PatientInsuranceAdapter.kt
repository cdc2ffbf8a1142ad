/*
 * Shows the patient's insurances. The diff callback matches by id and equals, and each bind hands
 * the holder the insurance with the three constructor values, leaving all row behaviour to the
 * holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PaymentInsuranceHolder
import com.belrebex.wehealthnew.databinding.ItemPaymentInsuranceBinding
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The patient's insurances in the payment insurance rows; showImage, showDots and menuAction are
 * passed unchanged to every holder's bind.
 */
class PatientInsuranceAdapter(
    private val showImage: (String) -> Unit,
    private val showDots: Boolean,
    private val menuAction: ((PatientInsurance) -> Unit)?
) : ListAdapter<PatientInsurance, PaymentInsuranceHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<PatientInsurance>() {
            // An insurance keeps its row while its id is the same; any difference found by equals
            // redraws it.
            override fun areItemsTheSame(oldItem: PatientInsurance, newItem: PatientInsurance): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PatientInsurance, newItem: PatientInsurance): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentInsuranceHolder =
        PaymentInsuranceHolder(ItemPaymentInsuranceBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: PaymentInsuranceHolder, position: Int) {
        // menuAction may be null and is passed on as is.
        holder.bind(getItem(holder.bindingAdapterPosition), showImage, showDots, menuAction)
    }
}

/*
 * Shows one insurance name in a selectable row; bind stores the item so getKey can report its id
 * as the selection key.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemAcceptInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class ItemAcceptInsurance(binding: ItemAcceptInsuranceBinding) :
    BaseSelectionViewHolder(binding = binding)  {

    private var insurance: InsuranceSearchItem? = null
    /**
     * Before the first bind, the key is the text "null".
     */
    override fun getKey(): String = insurance?.id.toString()

    fun bind(insurance : InsuranceSearchItem) {
        binding as ItemAcceptInsuranceBinding

        this.insurance  = insurance

        binding.insurance.text = insurance.name
    }
}

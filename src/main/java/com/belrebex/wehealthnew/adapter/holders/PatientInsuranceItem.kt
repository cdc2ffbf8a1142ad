/*
 * Shows one patient insurance's company name and code in a selectable row. It stores the bound
 * insurance so getKey can report its id, and passes the insurance card value to showImage when the
 * image is tapped.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemPatientInsuranceBinding
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class PatientInsuranceItem(binding: ItemPatientInsuranceBinding) :
    BaseSelectionViewHolder(binding) {

    var insurance: PatientInsurance? = null

    /**
     * Yields the text "null" until an insurance with an id is bound.
     */
    override fun getKey(): String =
        insurance?.id.toString()

    fun bind(
        data: PatientInsurance,
        showImage: (image: String) -> Unit
    ) {
        (binding as ItemPatientInsuranceBinding).run {
            insurance = data
            insuranceName.text = data.insuranceCompanyName
            insuranceId.text = data.code
            image.setOnClickListener {
                // Nothing is passed on when the insurance has no card.
                data.insuranceCard?.let(showImage)
            }
        }
    }
}

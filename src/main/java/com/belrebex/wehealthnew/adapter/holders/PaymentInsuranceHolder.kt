/*
 * Shows an insurance in a payment row from either of two models, an InsuranceItem or a
 * PatientInsurance, each with its own bind overload. Both overloads fill the name, code, state,
 * rounded image and menu visibility the same way. Only the PatientInsurance overload wires the
 * menu to a callback. Each bound object is kept in its own field so getKey can report its id.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPaymentInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceItem
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation

class PaymentInsuranceHolder(binding: ItemPaymentInsuranceBinding) :
    BaseSelectionViewHolder(binding) {

    /**
     * Built once per holder. The 12 dp value is converted to pixels for the screen density, giving
     * 24 at density 2.0.
     */
    private val transform =
        RoundedTransformation(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12F,
                binding.root.context.resources.displayMetrics
            ), 0F
        )

    /**
     * Prefers the InsuranceItem id. If that field or its id is null, it uses the PatientInsurance
     * id, which reads "null" when neither is set.
     */
    override fun getKey(): String =
        insurance?.id?.toString() ?: insuranceP?.id.toString()

    private var insurance: InsuranceItem? = null

    private var insuranceP: PatientInsurance? = null

    fun bind(insurance: InsuranceItem, showImage: (image: String) -> Unit, showDots: Boolean) {
        (binding as ItemPaymentInsuranceBinding).run {
            this@PaymentInsuranceHolder.insurance = insurance
            insuranceName.text = insurance.name
            insuranceId.text = insurance.code
            // A missing state shows as a dash. The PatientInsurance overload follows the same
            // rule.
            insuranceState.text = insurance.state ?: "-"
            image.setOnClickListener {
                insurance.image?.let(showImage)
            }
            image.load(insurance.image, transform, R.drawable.ic_loading_failed)
            // This overload sets no click listener on the menu.
            menu.setVisible(showDots)
        }
    }

    fun bind(insurance: PatientInsurance, showImage: (image: String) -> Unit, showDots: Boolean, menuAction: ((insurance : PatientInsurance) -> Unit)?) {
        (binding as ItemPaymentInsuranceBinding).run {
            insuranceP = insurance
            insuranceName.text = insurance.insuranceCompanyName
            insuranceId.text = insurance.code
            insuranceState.text = insurance.state ?: "-"
            image.setOnClickListener {
                insurance.insuranceCard?.let(showImage)
            }
            image.load(insurance.insuranceCard, transform, R.drawable.ic_loading_failed)
            menu.setVisible(showDots)
            // Clicks do nothing when menuAction is null.
            menu.setOnClickListener { menuAction?.invoke(insurance) }
        }
    }
}

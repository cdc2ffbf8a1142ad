/*
 * Holds the checkbox, name text and root view of an insurance list row so an adapter can fill
 * them.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemInsuranceListBinding

class InsuranceListItem(binding: ItemInsuranceListBinding): RecyclerView.ViewHolder(binding.root) {
    val main = binding.root
    val check = binding.insuranceCheckBox
    val text = binding.insuranceNameText
}

/*
 * Exposes the image, speciality, name, select control and email views of one doctor row so an
 * adapter can bind a doctor into it.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemAddDoctorBinding

class AddDoctorHolder(binding: ItemAddDoctorBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val image = binding.image
        val speciality = binding.specialization
        val name = binding.name
        val select = binding.select
        val email = binding.email
}

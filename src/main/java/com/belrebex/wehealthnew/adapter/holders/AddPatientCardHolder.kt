/*
 * Exposes the image, specialization, name, select control and email views of one patient card row;
 * its fields mirror those of AddDoctorHolder.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemAddPatientCardBinding

class AddPatientCardHolder(binding: ItemAddPatientCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val image = binding.image
        val speciality = binding.specialization
        val name = binding.name
        val select = binding.select
        val email = binding.email
}

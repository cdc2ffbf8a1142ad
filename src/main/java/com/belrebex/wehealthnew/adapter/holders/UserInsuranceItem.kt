/*
 * Holds an insurance row's name and code text views so the adapter can fill them directly.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemUserInsuranceBinding

class UserInsuranceItem(binding: ItemUserInsuranceBinding) : RecyclerView.ViewHolder(binding.root) {
    val name: TextView = binding.insuranceNameText
    val code: TextView = binding.codeName
}

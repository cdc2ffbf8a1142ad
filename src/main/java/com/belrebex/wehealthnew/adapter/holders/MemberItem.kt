/*
 * Holds the image, name and speciality views of a member row, taken once from the binding; the
 * class is open, so subclasses can reuse these fields.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemMemberBinding

open class MemberItem(binding: ItemMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    val image: ImageView = binding.memberImage
    val name: TextView = binding.memberName
    val speciality: TextView = binding.memberSpeciality
}

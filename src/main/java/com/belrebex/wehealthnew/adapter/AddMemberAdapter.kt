/*
 * Rows come straight from the list passed in, which addItems extends in place; getMember looks
 * members up in that same list. Selection lives with the caller and is read back on each bind, so
 * a row shows a new selection only once it is bound again.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.AddDoctorHolder
import com.belrebex.wehealthnew.databinding.ItemAddDoctorBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import unnamed.Members

/**
 * Members to add to a call or chat. The caller keeps the selection: isSelected is asked on every
 * bind and a tap calls changeSelection with the member's id and row. Members whose id is in inCall
 * are already taking part and show checked and disabled. Doctors show their speciality.
 */
class AddMemberAdapter(
    private val list: MutableList<Members>,
    private val isDoctor: Boolean,
    private val isSelected: (Long?) -> Boolean,
    private val inCall: Array<Long>,
    private val changeSelection: (Long?, Int) -> Unit
) : RecyclerView.Adapter<AddDoctorHolder>() {

    private val transform = CircleTransformation()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDoctorHolder =
        AddDoctorHolder(ItemAddDoctorBinding.inflate(parent.getInflater(), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AddDoctorHolder, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        // Avatars are cropped to a circle; the placeholder depends on whether the list holds
        // doctors or patients.
        holder.image.load(
            item.avatar,
            transform,
            if (isDoctor) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
        )
        // Missing names become empty strings, so a member with neither name shows a single space.
        holder.name.text = "${item.first_name ?: ""} ${item.last_name ?: ""}"
        holder.email.text = item.email
        holder.speciality.text = item.speciality
        holder.speciality.setVisible(isDoctor && !item.speciality.isNullOrEmpty())

        // A member already in the call is locked: it shows checked whatever the caller's selection
        // says, and its click listeners are cleared so a recycled row cannot keep an old listener.
        val taking = inCall.contains(item.id)
        holder.select.isEnabled = !taking
        holder.select.isChecked = taking || isSelected(item.id)
        if (taking) {
            holder.select.setOnClickListener(null)
            holder.itemView.setOnClickListener(null)
        } else {
            // The position is read at tap time, not at bind time, so it stays correct if rows
            // shift after binding.
            holder.select.setOnClickListener { changeSelection(item.id, holder.bindingAdapterPosition) }
            holder.itemView.setOnClickListener { changeSelection(item.id, holder.bindingAdapterPosition) }
        }
    }

    /**
     * Appends the next page of the search.
     */
    fun addItems(items: List<Members>) {
        // Example: with 20 members listed and 10 new ones, rows 20 to 29 are announced as
        // inserted.
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * The listed member with this id; throws if none is listed.
     */
    fun getMember(id: Long): Members = list.first { it.id == id }
}

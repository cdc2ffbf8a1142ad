/*
 * Shows a list of Members as selectable cards, each with a circular avatar loaded by Picasso, a
 * fixed "Patient" label, a display name and a checkbox. The adapter does not store which cards are
 * selected: it asks isSelected while binding and reports taps to changeSelection. The checkbox
 * changes only when the row is bound again. The backing MutableList belongs to the caller and
 * grows through addItems.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.AddPatientCardHolder
import com.belrebex.wehealthnew.databinding.ItemAddPatientCardBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.squareup.picasso.Picasso
import unnamed.Members

class AddPatientCardAdapter(
    private val list: MutableList<Members>,
    private val isSelected: (id: Long?) -> Boolean,
    private val changeSelection: (id: Long?, position: Int) -> Unit
) : RecyclerView.Adapter<AddPatientCardHolder>() {
    /**
     * One circle transformation instance is shared by every row's image request.
     */
    private val transform = CircleTransformation()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPatientCardHolder {
        val binding = ItemAddPatientCardBinding.inflate(parent.getInflater(), parent, false)
        return AddPatientCardHolder(binding)
    }

    override fun onBindViewHolder(holder: AddPatientCardHolder, position: Int) {
        // Row data is read through holder.bindingAdapterPosition, and the same patient placeholder
        // is shown while loading and on failure.
        Picasso.get().
        load(list[holder.bindingAdapterPosition].avatar).
        transform(transform).
        placeholder(R.drawable.patient_placeholder).
        error(R.drawable.patient_placeholder).
        into(holder.image)
        holder.speciality.text = "Patient"
        holder.name.text = getName(holder)
        holder.select.isChecked = isSelected(list[holder.bindingAdapterPosition].id)
        // The position is read when the tap happens, not when the row is bound, so the id and
        // index passed to changeSelection match the list at that moment.
        holder.itemView.setOnClickListener {
            changeSelection(list[holder.bindingAdapterPosition].id, holder.bindingAdapterPosition)
        }
    }

    /**
     * Picks a name from whichever parts are non-empty: first "Ann" with no last name gives "Ann",
     * "Ann" and "Lee" give "Ann Lee", and both empty falls back to email, which may itself be
     * null.
     */
    private fun getName(holder: AddPatientCardHolder): String? = when {
        list[holder.bindingAdapterPosition].first_name.isNullOrEmpty() &&
        list[holder.bindingAdapterPosition].last_name.isNullOrEmpty() -> {
            list[holder.bindingAdapterPosition].email
        }
        !list[holder.bindingAdapterPosition].first_name.isNullOrEmpty() &&
        list[holder.bindingAdapterPosition].last_name.isNullOrEmpty() -> {
            list[holder.bindingAdapterPosition].first_name
        }
        list[holder.bindingAdapterPosition].first_name.isNullOrEmpty() &&
        !list[holder.bindingAdapterPosition].last_name.isNullOrEmpty() -> {
            list[holder.bindingAdapterPosition].last_name
        }
        else -> {
            list[holder.bindingAdapterPosition].first_name + " " + list[holder.bindingAdapterPosition].last_name
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Gives the index of the first member with this id, or -1 if there is none.
     */
    fun getItemPosition(id: Long): Int = list.indexOfFirst { it.id == id}

    /**
     * Appends to the caller's list and redraws every row, because no range change is reported.
     */
    fun addItems(new: List<Members>) {
        list.addAll(new)
        notifyDataSetChanged()
    }
}

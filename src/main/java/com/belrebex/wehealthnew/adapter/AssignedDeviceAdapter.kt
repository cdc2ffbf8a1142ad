/*
 * Shows MasonDeviceModel rows in a ListAdapter that diffs each submitted list by id. The assign
 * and unassign callbacks come from the caller and are handed to every holder, which decides when
 * to call them.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.AssignedHolder
import com.belrebex.wehealthnew.databinding.ItemAssignDeviceBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.utils.getInflater

class AssignedDeviceAdapter(
    private val assign: (MasonDeviceModel) -> Unit,
    private val unassign: (MasonDeviceModel) -> Unit
) : ListAdapter<MasonDeviceModel, AssignedHolder>(diffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignedHolder {
        val binding = ItemAssignDeviceBinding.inflate(parent.getInflater(), parent, false)
        return AssignedHolder(binding)
    }

    override fun onBindViewHolder(holder: AssignedHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Both callbacks are given to the holder on every bind, together with the item for the
        // row's current position.
        holder.bind(item, assign, unassign)
    }

    companion object{
        private val diffCallBack = object : DiffUtil.ItemCallback<MasonDeviceModel>(){
            // Entries with equal ids are treated as one device, and any other difference under
            // equals causes a rebind.
            override fun areItemsTheSame(oldItem: MasonDeviceModel, newItem: MasonDeviceModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MasonDeviceModel, newItem: MasonDeviceModel): Boolean =
                oldItem == newItem

        }
    }
}

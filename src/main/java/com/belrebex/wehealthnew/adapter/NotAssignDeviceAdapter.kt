/*
 * Lists MasonDeviceModel items through a ListAdapter, which diffs each newly submitted list
 * against the previous one. Rows are matched by id and compared by equality. Binding hands each
 * row's item and the shared click callback to its holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.NotAssignedHolder
import com.belrebex.wehealthnew.databinding.ItemNotAssignDeviceBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.utils.getInflater

class NotAssignDeviceAdapter(
    private val onClick: (MasonDeviceModel) -> Unit,
) : ListAdapter<MasonDeviceModel, NotAssignedHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<MasonDeviceModel>() {
            // Items with the same id count as the same device, so a changed device is redrawn in
            // place rather than removed and inserted.
            override fun areItemsTheSame(
                oldItem: MasonDeviceModel,
                newItem: MasonDeviceModel
            ): Boolean = oldItem.id == newItem.id

            // Uses the model's equals, so any difference it reports makes the row rebind.
            override fun areContentsTheSame(
                oldItem: MasonDeviceModel,
                newItem: MasonDeviceModel
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotAssignedHolder =
        NotAssignedHolder(ItemNotAssignDeviceBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: NotAssignedHolder, position: Int) {
        // Reads the item by the holder's current adapter position rather than by the position
        // argument.
        getItem(holder.bindingAdapterPosition).run { holder.bind(this, onClick) }
    }
}

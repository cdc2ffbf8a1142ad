/*
 * Shows AppUpdate entries in a ListAdapter that diffs each submitted list, binding every row's
 * item into its holder.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.AppUpdateViewHolder
import com.belrebex.wehealthnew.databinding.ItemAppUpdateBinding
import com.belrebex.wehealthnew.repository.models.AppUpdate
import com.belrebex.wehealthnew.utils.getInflater

class AppUpdateAdapter : ListAdapter<AppUpdate, AppUpdateViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUpdateViewHolder =
        AppUpdateViewHolder(
            ItemAppUpdateBinding.inflate(parent.getInflater(), parent, false),
        )

    override fun onBindViewHolder(holder: AppUpdateViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)
    }

    companion object {
        /**
         * Two entries with the same versionNumber count as one row, so a list carrying a version
         * twice can confuse the diff. A changed field under the same version gives a rebind rather
         * than a remove and insert.
         */
        val diffCallback: DiffUtil.ItemCallback<AppUpdate> = object : DiffUtil.ItemCallback<AppUpdate>() {
            override fun areItemsTheSame(oldItem: AppUpdate, newItem: AppUpdate): Boolean =
                oldItem.versionNumber == newItem.versionNumber

            override fun areContentsTheSame(oldItem: AppUpdate, newItem: AppUpdate): Boolean =
                oldItem == newItem
        }
    }
}

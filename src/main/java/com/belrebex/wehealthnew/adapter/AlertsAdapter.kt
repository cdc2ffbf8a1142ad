/*
 * Shows AlertMember rows through a ListAdapter, so lists given to submitList are diffed against
 * the current one. Tapping a row hands its item to onClick.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.AlertHolder
import com.belrebex.wehealthnew.databinding.ItemAlertBinding
import com.belrebex.wehealthnew.repository.models.AlertMember
import com.belrebex.wehealthnew.utils.getInflater

class AlertsAdapter(private val onClick: (AlertMember) -> Unit) :
    ListAdapter<AlertMember, AlertHolder>(diffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertHolder =
        AlertHolder(ItemAlertBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: AlertHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)
        // The listener holds the item fetched at bind time, so a tap reports the alert that the
        // row last showed.
        holder.itemView.setOnClickListener { onClick.invoke(item) }
    }

    companion object {
        /**
         * Rows count as the same alert when their ids match, and are rebound when any field
         * differs under equals.
         */
        private val diffCallBack : DiffUtil.ItemCallback<AlertMember> = object : DiffUtil.ItemCallback<AlertMember>() {
            override fun areItemsTheSame(oldItem: AlertMember, newItem: AlertMember): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AlertMember, newItem: AlertMember): Boolean =
                oldItem == newItem
        }
    }
}

/*
 * Lists Pair<Date, Long> entries, each a date with a Long id, as PreventionDateItem rows. Date
 * changes go straight to changeDate. Deletes pass through the private onDelete, which hands the id
 * to the caller's onDelete. The row leaves the list only when the caller invokes the callback it
 * was given.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.PreventionDateItem
import com.belrebex.wehealthnew.databinding.ItemPreventionDateBinding
import com.belrebex.wehealthnew.utils.getInflater
import java.util.Date

class PreventionDateAdapter(
    private val changeDate: (Date, Int) -> Unit,
    private val onDelete: (
        preventionDateId: Long,
        callBack: () -> Unit
    ) -> Unit
) :
    ListAdapter<Pair<Date, Long>, PreventionDateItem>(diffCallBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreventionDateItem {
        val binding = ItemPreventionDateBinding.inflate(parent.getInflater(), parent, false)
        return PreventionDateItem(binding)
    }

    override fun onBindViewHolder(holder: PreventionDateItem, position: Int) {
        // The second argument that the holder passes to its delete callback is ignored, and only
        // the id is forwarded.
        holder.bind(getItem(holder.bindingAdapterPosition), changeDate) { id, _ ->
            onDelete(id)
        }
    }

    /**
     * Ids of zero or below stop here. Such rows never reach the caller and are never removed.
     */
    private fun onDelete(id: Long) {
        if (id > 0) {
            onDelete(id) {
                // The row is removed only inside the callback. A copy is submitted because
                // ListAdapter ignores the same list instance. The row is found by its id in the
                // current list.
                submitList(currentList.toMutableList().apply { removeAll { it.second == id } })
            }
        }
    }

    companion object {
        /**
         * Items are compared as whole pairs, so a row whose date changes counts as a different
         * item rather than an updated one.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<Pair<Date, Long>>() {
            override fun areItemsTheSame(
                oldItem: Pair<Date, Long>,
                newItem: Pair<Date, Long>
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Pair<Date, Long>,
                newItem: Pair<Date, Long>
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}

/*
 * Shows a list of dates in a RecyclerView and ties them to a selection tracker through string keys
 * built from each date's millisecond time. The key provider turns positions into keys and keys
 * back into positions. When a row is bound, the tracker, if one has been set, is asked whether
 * that row's key is selected.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.LinearCalendarItem
import com.belrebex.wehealthnew.databinding.CalendarItemBinding
import com.belrebex.wehealthnew.utils.getInflater
import java.util.Date

class LinearCalendarAdapter :
    ListAdapter<Date, LinearCalendarItem>(diffCallBack) {
    /**
     * Set from outside once the tracker is built; while it is null, every row binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    /**
     * Scope 0 is the mapped scope, so a key can be looked up for any position in the list, not
     * only for rows on screen.
     */
    val keyProvider = object : ItemKeyProvider<String>(0) {
        override fun getKey(position: Int): String {
            return getItem(position).time.toString()
        }

        override fun getPosition(key: String): Int {
            // Linear scan over currentList that returns -1 when no date has this key, for example
            // after the list has been replaced.
            var i = 0
            for (date in currentList) {

                if (date.time.toString() == key) return i
                i++
            }

            return -1
        }

    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Date>() {
            // Two dates count as the same item when their millisecond times match, which is the
            // same value used as the selection key.
            override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem.time == newItem.time

            }

            override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem == newItem
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearCalendarItem {
        return LinearCalendarItem(
            CalendarItemBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LinearCalendarItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(
            item,
            selectionTracker?.isSelected(item.time.toString())?:false
        )

    }


}

/*
 * Turns a call list into a dated history. submitList strips old headers, inserts a HistoryModel
 * flagged isDate before the first call of each day, then hands the list to ListAdapter.
 * getItemViewType sorts entries into single calls, group calls and headers, and bind wires the
 * click lambdas or writes the day label.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.CallHistoryDateViewHolder
import com.belrebex.wehealthnew.adapter.holders.PatientGroupHistoryItem
import com.belrebex.wehealthnew.adapter.holders.PatientHistoryItem
import com.belrebex.wehealthnew.databinding.ItemCallHistoryDateBinding
import com.belrebex.wehealthnew.databinding.ItemHistoryBinding
import com.belrebex.wehealthnew.databinding.ItemHistoryGroupBinding
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Call history as in HistoryAdapter: calls with one interlocutor are view type 0, group calls 1,
 * and a date header (type 2) goes before the first call of each day. A tap on a call passes its
 * interlocutor to onClick, on a group call the call to onGroupClick.
 */
class PatientHistoryAdapter(
    private val onClick: (Interlocutor) -> Unit,
    private val onGroupClick: (HistoryModel) -> Unit
) : ListAdapter<HistoryModel, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<HistoryModel>() {
            // A header never matches a call; headers match by day and calls by id, so headers keep
            // their rows across resubmits.
            override fun areItemsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
                oldItem.isDate == newItem.isDate &&
                    if (oldItem.isDate) oldItem.createdAt == newItem.createdAt else oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
                oldItem == newItem
        }
    }

    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val now = Date().dayStart()
    private val yesterday =
        GregorianCalendar.getInstance().apply { add(GregorianCalendar.DAY_OF_YEAR, -1) }.time.dayStart()

    /**
     * Headers are checked first; a null list or at most one interlocutor means a single call, two
     * or more a group call.
     */
    override fun getItemViewType(position: Int): Int = when {
        getItem(position).isDate -> 2
        (getItem(position).interlocutors?.size ?: 0) > 1 -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> PatientHistoryItem(ItemHistoryBinding.inflate(parent.getInflater(), parent, false))
            1 -> PatientGroupHistoryItem(ItemHistoryGroupBinding.inflate(parent.getInflater(), parent, false))
            else -> CallHistoryDateViewHolder(
                ItemCallHistoryDateBinding.inflate(parent.getInflater(), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        when (holder) {
            is PatientHistoryItem -> {
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    // A tap does nothing when interlocutors is null or empty.
                    item.interlocutors?.firstOrNull()?.let { onClick(it) }
                }
            }
            is PatientGroupHistoryItem -> {
                holder.bind(item)
                holder.itemView.setOnClickListener { onGroupClick(item) }
            }
            is CallHistoryDateViewHolder -> holder.date.text = when (item.createdAt?.time) {
                now -> "Today"
                yesterday -> "Yesterday"
                else -> dateFormatter.format(item.createdAt ?: Date())
            }
        }
    }

    /**
     * The list given is changed: the day headers are inserted into it.
     */
    override fun submitList(list: MutableList<HistoryModel>?) {
        if (list != null) {
            // Dropping earlier headers lets an already processed list be submitted again without
            // doubled headers.
            list.removeAll { it.isDate }
            val calendar = GregorianCalendar.getInstance()
            // toSet keeps first-seen order; calls without createdAt add no day and get no header.
            list.mapNotNull { it.createdAt?.dayStart() }.toSet().forEach { day ->
                val index = list.indexOfFirst {
                    // Skips headers already inserted, so days D1, D1, D2 become header D1, c1, c2,
                    // header D2, c3.
                    !it.isDate && it.createdAt != null && it.getDayInMillis(calendar) == day
                }
                list.add(index, HistoryModel(createdAt = Date(day)).apply { isDate = true })
            }
        }
        // A null list passes through unchanged and clears the rows.
        super.submitList(list)
    }
}

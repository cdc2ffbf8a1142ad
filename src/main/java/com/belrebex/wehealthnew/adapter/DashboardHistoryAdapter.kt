/*
 * Binds a caller-owned list of call records directly, with no diffing, into single or group call
 * rows that share BaseHistoryItem's views. Each bind sets the call type's icon, label and
 * background through setType. It then sets the creation time, the first interlocutor's role, the
 * avatars and names for the row kind, and finally the click listener. duration formats a call's
 * length for the label of answered calls.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.BaseHistoryItem
import com.belrebex.wehealthnew.adapter.holders.DashboardGroupHistoryItem
import com.belrebex.wehealthnew.adapter.holders.DashboardHistoryItem
import com.belrebex.wehealthnew.databinding.ItemDashboardHistoryBinding
import com.belrebex.wehealthnew.databinding.ItemDashboardHistoryGroupBinding
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.getDrawable
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The latest calls on the doctor's dashboard, bound as HistoryAdapter binds its rows: one
 * interlocutor is view type 0, a group call 1. A tap passes the call's interlocutors to onClick.
 */
class DashboardHistoryAdapter(
    private val list: MutableList<HistoryModel>,
    private val onClick: (List<Interlocutor>?) -> Unit
) : RecyclerView.Adapter<BaseHistoryItem>() {

    private val transform = CircleTransformation()
    /**
     * Shows month/day/year with a 12-hour time and AM or PM, in US form whatever the device
     * locale.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy hh:mm aaa", Locale.US)

    override fun getItemViewType(position: Int): Int =
        if ((list[position].interlocutors?.size ?: 0) > 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHistoryItem =
        if (viewType == 0) {
            DashboardHistoryItem(ItemDashboardHistoryBinding.inflate(parent.getInflater(), parent, false))
        } else {
            DashboardGroupHistoryItem(
                ItemDashboardHistoryGroupBinding.inflate(parent.getInflater(), parent, false)
            )
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BaseHistoryItem, position: Int) {
        val index = holder.bindingAdapterPosition
        val call = list[index]
        // Types other than these leave the row as it was, as in HistoryAdapter.
        when (call.itemType) {
            "cancelled" -> holder.setType(R.drawable.ic_declined_call, "Cancelled", true)
            "declined" -> holder.setType(R.drawable.ic_declined_call, "Declined", true)
            "missed" -> holder.setType(R.drawable.ic_missed_call, "Missed", true)
            "incomming" -> holder.setType(
                R.drawable.ic_incoming_call, "Incoming (${call.duration()})", false
            )
            "outgoing" -> holder.setType(
                R.drawable.ic_outcoming_call, "Upcoming (${call.duration()})", false
            )
        }
        // A missing creation time shows the current time.
        holder.date.text = formatter.format(call.createdAt ?: Date())
        val first = call.interlocutors?.firstOrNull()
        // Only the first character is title-cased, e.g. "doctor" becomes "Doctor"; the role comes
        // from the first interlocutor even in a group row.
        holder.role.text = first?.role?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        when (holder) {
            is DashboardHistoryItem -> {
                holder.image.load(first?.avatar, transform, R.drawable.call_placeholder)
                holder.name.text = first?.name
                // The dotted line is hidden only on the last row.
                holder.dots.setVisible(index != list.size - 1)
            }
            is DashboardGroupHistoryItem -> {
                // Each avatar is paired with whether that participant is a doctor, and the pairs
                // are passed as a vararg.
                holder.image.setImages(
                    *call.interlocutors.orEmpty().map { Pair(it.avatar, it.role == "doctor") }.toTypedArray()
                )
                holder.name.text = call.interlocutors?.joinToString(", ") { it.name.toString() }
                holder.dots.setVisible(index != list.size - 1)
            }
        }
        // Only a tap on the row's main view, not the whole item, passes the interlocutors on.
        holder.main.setOnClickListener { onClick(call.interlocutors) }
    }

    private fun BaseHistoryItem.setType(icon: Int, text: String, isMissed: Boolean) {
        // Missed, declined and cancelled calls get the missed background; answered calls get the
        // normal one.
        type.setImageResource(icon)
        typeText.text = text
        main.background = getDrawable(
            if (isMissed) R.drawable.call_history_background_missed else R.drawable.call_history_background
        )
    }

    /**
     * Length of the call in its largest three units, e.g. "1h 2m 5s"; a missing start or end
     * counts as now.
     */
    private fun HistoryModel.duration(): String {
        // Seconds between end and start, truncated toward zero by the division.
        val seconds = ((endOn ?: Date()).time - (startedAt ?: Date()).time) / 1000
        val days = seconds / 86400
        val hours = seconds % 86400 / 3600
        val minutes = seconds % 3600 / 60
        return when {
            // Only three units are kept, so a call of a day or more loses its seconds. Example:
            // 90061 s gives 1 day, 1 hour and 1 minute, so "1d 1h 1m"; 59 s gives "59s".
            days > 0 -> "${days}d ${hours}h ${minutes}m"
            hours > 0 -> "${hours}h ${minutes}m ${seconds % 60}s"
            minutes > 0 -> "${minutes}m ${seconds % 60}s"
            else -> "${seconds % 60}s"
        }
    }
}

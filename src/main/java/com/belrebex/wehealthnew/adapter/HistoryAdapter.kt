/*
 * Shows a call history list in a RecyclerView, with a day header row before each day's entries.
 * The adapter edits the caller's mutable list in place: at construction and on every data update,
 * addDateItems inserts header models flagged isDate. getItemViewType maps headers to 2, entries
 * with more than one interlocutor to 1, and all others to 0. onBindViewHolder then fills the
 * matching holder with call type icon, label, background, time, avatars and names. It also sets
 * click handlers that pass either the first interlocutor to onCall or the whole model to
 * groupClick.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.BaseHistoryItem
import com.belrebex.wehealthnew.adapter.holders.CallHistoryDateViewHolder
import com.belrebex.wehealthnew.adapter.holders.GroupHistoryItem
import com.belrebex.wehealthnew.adapter.holders.HistoryItem
import com.belrebex.wehealthnew.databinding.ItemCallHistoryDateBinding
import com.belrebex.wehealthnew.databinding.ItemHistoryBinding
import com.belrebex.wehealthnew.databinding.ItemHistoryGroupBinding
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.getDrawable
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The list passed in is mutated directly, so the caller's list also gains the header entries and
 * loses them on updates.
 */
class HistoryAdapter(
    val list: MutableList<HistoryModel>,
    private val onCall: (Interlocutor) -> Unit,
    private val groupClick: (HistoryModel, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val transform = CircleTransformation()

    /**
     * Formats header rows for days other than today and yesterday as month/day/year with US digits
     * and separators.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Used for every call row, whatever its day, giving a 12-hour clock time with an AM/PM marker,
     * such as 02:05 PM.
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    /**
     * Midnight of the current day in the default time zone, in epoch millis. It is computed once
     * when the adapter is created, and header labels compare against it by exact equality.
     */
    private val now = GregorianCalendar.getInstance().apply {
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }.time.time
    /**
     * Same midnight moved back one calendar day, so the Yesterday label also depends only on the
     * creation time.
     */
    private val yesterday = GregorianCalendar.getInstance().apply {
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
        this.add(Calendar.DAY_OF_YEAR, -1)
    }.time.time

    init {
        // Headers must exist before the first getItemCount or getItemViewType call, so they are
        // added at construction.
        addDateItems()
    }

    /**
     * The view type numbers here must match those returned by getItemViewType; any value other
     * than 0 or 1 gets the date header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HistoryItem(ItemHistoryBinding.inflate(parent.getInflater(), parent, false))
            1 -> GroupHistoryItem(ItemHistoryGroupBinding.inflate(parent.getInflater(), parent, false))
            else -> CallHistoryDateViewHolder(
                ItemCallHistoryDateBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item through bindingAdapterPosition rather than the position parameter.
        val call = list[holder.bindingAdapterPosition]
        if (holder is BaseHistoryItem) {
            // A null itemType, or a string not listed below, leaves the icon, label and background
            // unchanged.
            call.itemType?.let {
                when(it) {
                    "cancelled" -> {
                        holder.apply {
                            type.setImageResource(R.drawable.ic_declined_call)
                            typeText.text = "Cancelled"
                            main.background = holder.getDrawable(R.drawable.call_history_background_missed)
                        }
                    }
                    "incomming" -> {
                        holder.apply {
                            type.setImageResource(R.drawable.ic_incoming_call)
                            // Duration falls back to the current time for a missing start or end,
                            // so an unfinished call shows time elapsed up to now.
                            typeText.text = "Incoming (${(call.startedAt?: Date())
                                .getCallTimeString(
                                    call.endOn
                                        ?: Date()
                                )})"
                            main.background =
                                holder.getDrawable(R.drawable.call_history_background)
                        }
                    }
                    "outgoing" -> {
                        holder.apply {
                            type.setImageResource(R.drawable.ic_outcoming_call)
                            typeText.text = "Upcoming (${(call.startedAt?: Date())
                                .getCallTimeString(
                                    call.endOn
                                        ?: Date()
                                )})"
                            main.background =
                                holder.getDrawable(R.drawable.call_history_background)
                        }
                    }
                    "declined" -> {
                        holder.apply {
                            type.setImageResource(R.drawable.ic_declined_call)
                            typeText.text = "Declined"
                            main.background =
                                holder.getDrawable(R.drawable.call_history_background_missed)
                        }
                    }
                    "missed" -> {
                        holder.apply {
                            type.setImageResource(R.drawable.ic_missed_call)
                            typeText.text = "Missed"
                            main.background =
                                holder.getDrawable(R.drawable.call_history_background_missed)
                        }
                    }
                }
            }
            (holder as BaseHistoryItem).date.text = todayFormatter.format(call.createdAt ?: Date())

            if (holder is HistoryItem) {
                holder.apply {
                    image.load(
                        call.interlocutors?.firstOrNull()?.avatar,
                        transform,
                        R.drawable.call_placeholder
                    )
                    name.text = call.interlocutors?.firstOrNull()?.name
                    // Capitalises only the first character, so doctor becomes Doctor while the
                    // rest is kept as is; an empty role passes through unchanged.
                    role.text = call.interlocutors?.firstOrNull()?.role?.let {
                        if (it.isNotEmpty()) it[0].let {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        } + it.substring(1) else it
                    }
                    // Does nothing when there is no interlocutor, because the callback needs a
                    // single Interlocutor.
                    main.setOnClickListener {
                        call.interlocutors?.firstOrNull()?.let {
                            onCall(it)
                        }
                    }
                }
            } else if (holder is GroupHistoryItem) {
                val array = (call.interlocutors?.map {
                    // Each pair carries the avatar and whether that participant's role is exactly
                    // doctor.
                    Pair(it.avatar, it.role == "doctor")
                }?: listOf()).toTypedArray()
                holder.apply {
                    image.setImages(*array)
                    // Joins the names with commas; for names Ann and Bo the result is Ann, Bo, and
                    // a null list gives an empty string.
                    name.text = call.interlocutors?.mapIndexed { ind, it -> (if (ind > 0) ", " else "") + it.name }?.fold("") { acc, s -> acc + s } ?: ""
                    role.text = call.interlocutors?.firstOrNull()?.role?.let {
                        if (it.isNotEmpty()) it[0].let {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        } + it.substring(1) else it
                    }
                    main.setOnClickListener {
                        // The row always passes true along with the whole model.
                        groupClick(call, true)
                    }
                }
            }
        } else {
            // Header models carry a midnight timestamp from addDateItems, so exact equality with
            // now or yesterday selects the relative label.
            val d = list[holder.bindingAdapterPosition].createdAt?.time
            ((holder as CallHistoryDateViewHolder).date).text = when (d) {
                now -> "Today"
                yesterday -> "Yesterday"
                else -> dateFormatter.format(list[holder.bindingAdapterPosition].createdAt)
            }
        }
    }

    /**
     * Splits the millisecond gap into whole days, hours, minutes and seconds, and prints only from
     * the largest non-zero unit. For example, 3,725,000 ms gives 0 days, 1 h remainder 125,000, 2
     * m remainder 5,000, then 5 s, so the result is 1h 2m 5s.
     */
    private fun Date.getCallTimeString(endDate: Date): String {
        var different = endDate.time - this.time
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        val elapsedDays = different / daysInMilli
        different %= daysInMilli
        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli
        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli
        val elapsedSeconds = different / secondsInMilli

        return when {
            elapsedDays > 0 -> "${elapsedDays}d ${elapsedHours}h ${elapsedMinutes}m"
            elapsedHours > 0 -> "${elapsedHours}h ${elapsedMinutes}m ${elapsedSeconds}s"
            elapsedMinutes > 0 -> "${elapsedMinutes}m ${elapsedSeconds}s"
            else -> "${elapsedSeconds}s"
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            list[position].isDate -> 2
            // A null interlocutor list counts as size 0 and falls through to the single-call type
            // 0.
            list[position].interlocutors?.size?:0 > 1 -> 1
            else -> 0
        }
    }

    // Inserts a date header before the first entry of each distinct day
    private fun addDateItems() {
        // One Calendar is reused to strip each timestamp down to its local midnight.
        val c = GregorianCalendar.getInstance()
        list.map {
            c.time = it.createdAt
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            c.time.time
        }.toSet().forEach {
            // The search runs again after each insertion, so indices stay correct even though
            // earlier headers have shifted the entries.
            val indexOfFirstOccurrence = list.indexOfFirst { d -> d.getDayInMillis(c) == it }
            // The header sits directly before the first entry of its day, even when entries of
            // that day appear again further down.
            list.add(indexOfFirstOccurrence, HistoryModel(createdAt = Date(it)).apply { isDate = true })
        }
    }

    fun newData(data: List<HistoryModel>) {
        list.clear()
        list.addAll(data)
        // Rebuilt headers change many positions, so the whole list is refreshed rather than
        // individual items.
        addDateItems()
        notifyDataSetChanged()
    }

    fun addData(data: List<HistoryModel>) {
        list.addAll(data)
        // Old headers are dropped before headers are rebuilt, so a day already in the list does
        // not get a second header when more of its entries are appended.
        list.removeAll { it.isDate }
        addDateItems()
        notifyDataSetChanged()
    }
}

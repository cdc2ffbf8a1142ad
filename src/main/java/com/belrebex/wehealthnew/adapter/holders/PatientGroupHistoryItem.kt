/*
 * Binds one call-history row. bind chooses the icon, label and background from item.itemType and
 * adds the call duration for incoming and outgoing entries. It then fills the time of day, the
 * stacked avatars, the joined names and the first participant's role. getCallTimeString turns a
 * start and end pair into a short duration, and the units it shows depend on the largest unit that
 * is not zero.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHistoryGroupBinding
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.utils.getDrawable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientGroupHistoryItem(binding: ItemHistoryGroupBinding) : BaseHistoryItem(binding.root) {
    val binding = binding

    /**
     * A 12-hour clock with an AM/PM marker; only the time of day is shown, not the date.
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    fun bind(item: HistoryModel) {
        // There is no else branch, so an itemType outside these five keys leaves the icon, label
        // and background as an earlier bind set them.
        when (item.itemType) {
            "incomming" -> {
                binding.type.setImageResource(R.drawable.ic_incoming_call)
                // A missing start or end is replaced by the current time, so with both missing the
                // span comes out as "0s".
                binding.typeText.text =
                        "Incoming (" + getCallTimeString(
                            item.startedAt ?: Date(),
                            item.endOn ?: Date()
                        ) + ")"
                binding.root.background =
                        getDrawable(R.drawable.call_history_background)
            }
            "missed" -> {
                binding.type.setImageResource(R.drawable.ic_missed_call)
                binding.typeText.text = "Missed"
                binding.root.background =
                        getDrawable(R.drawable.call_history_background_missed)
            }
            "outgoing" -> {
                binding.type.setImageResource(R.drawable.ic_outcoming_call)
                binding.typeText.text =
                        "Upcoming (" + getCallTimeString(
                            item.startedAt ?: Date(),
                            item.endOn ?: Date()
                        ) + ")"
                binding.root.background =
                        getDrawable(R.drawable.call_history_background)
            }
            "cancelled" -> {
                binding.type.setImageResource(R.drawable.ic_declined_call)
                binding.typeText.text = "Cancelled"
                binding.root.background =
                        getDrawable(R.drawable.call_history_background_missed)
            }
            "declined" -> {
                binding.type.setImageResource(R.drawable.ic_declined_call)
                binding.typeText.text = "Declined"
                binding.root.background =
                        getDrawable(R.drawable.call_history_background_missed)
            }
        }
        // A missing createdAt shows the current time.
        binding.date.text = todayFormatter.format(item.createdAt ?: Date())

        // Each avatar is paired with whether that participant's role is "doctor", in list order; a
        // null list passes no images.
        binding.image.setImages(*item.interlocutors.orEmpty().map { it.avatar to (it.role == "doctor") }.toTypedArray())
        binding.name.text = item.interlocutors?.joinToString(", ") { it.name.toString() }

        // Only the first participant's role is shown, with its first letter capitalised.
        binding.role.text = item.interlocutors?.firstOrNull()?.role?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    }

    /**
     * Works in whole seconds, truncating toward zero. For example, 3725 s gives days 0, hours 1,
     * minutes 2 and seconds 5, so the result is "1h 2m 5s".
     */
    private fun getCallTimeString(startDate: Date, endDate: Date): String {
        val totalSeconds = (endDate.time - startDate.time) / 1000
        val days = totalSeconds / 3600 / 24
        val hours = (totalSeconds - 24 * days * 3600) / 3600
        // minutes still include the whole days, seconds are what is left after hours and minutes
        val minutes = (totalSeconds - 3600 * hours) / 60
        val seconds = totalSeconds - (3600 * hours + 60 * minutes)

        // For example, 90061 s gives days 1, hours 1, minutes 1441 and seconds 1; minutes % 60
        // brings the minutes back to 1, giving "1d 1h 1m" with the seconds dropped.
        if (days > 0)
            return "${days}d ${hours}h ${minutes % 60}m"
        if (hours > 0)
            return "${hours}h ${minutes}m ${seconds}s"
        if (minutes > 0)
            return "${minutes}m ${seconds}s"
        // A negative span, with the end before the start, also lands here, so -5 s gives "-5s".
        return "${seconds}s"
    }
}

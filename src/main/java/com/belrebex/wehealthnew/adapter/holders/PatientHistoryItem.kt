/*
 * Binds one call-history entry into a list row. The entry's type picks the icon, label and
 * background. The first interlocutor supplies the avatar, name and role. For incoming and outgoing
 * calls, bind passes the start and end times to getCallTimeString, which splits the gap into days,
 * hours, minutes and seconds and keeps only the three largest units. The formatter and circle
 * transformation are built once per holder and reused on every bind.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHistoryBinding
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.utils.getDrawable
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientHistoryItem(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    private val transform = CircleTransformation()

    /**
     * Formats only the hour, minute and AM/PM marker in US style, so the row shows a time of day
     * without the date.
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    fun bind(item: HistoryModel) {
        binding.apply {
            // An itemType that matches none of these branches changes nothing here, so the icon,
            // label and background stay as the previous bind left them.
            when (item.itemType) {
                "missed" -> {
                    type.setImageResource(R.drawable.ic_missed_call)
                    typeText.text = "Missed"
                    root.background = getDrawable(R.drawable.call_history_background_missed)
                }

                "incomming" -> {
                    type.setImageResource(R.drawable.ic_incoming_call)
                    // A missing start or end time is replaced by the current time, so the label
                    // then counts from now or up to now.
                    typeText.text = "Incoming (" + getCallTimeString(
                        item.startedAt ?: Date(),
                        item.endOn ?: Date()
                    ) + ")"
                    root.background = getDrawable(R.drawable.call_history_background)
                }

                "outgoing" -> {
                    type.setImageResource(R.drawable.ic_outcoming_call)
                    typeText.text = "Upcoming (" + getCallTimeString(
                        item.startedAt ?: Date(),
                        item.endOn ?: Date()
                    ) + ")"
                    root.background = getDrawable(R.drawable.call_history_background)
                }

                "cancelled" -> {
                    type.setImageResource(R.drawable.ic_declined_call)
                    typeText.text = "Cancelled"
                    root.background = getDrawable(R.drawable.call_history_background_missed)
                }

                "declined" -> {
                    type.setImageResource(R.drawable.ic_declined_call)
                    typeText.text = "Declined"
                    root.background = getDrawable(R.drawable.call_history_background_missed)
                }
            }
            // A missing createdAt falls back to the current time.
            date.text = todayFormatter.format(item.createdAt ?: Date())
            image.load(
                item.interlocutors?.firstOrNull()?.avatar,
                transform,
                R.drawable.call_placeholder
            )
            name.text = item.interlocutors?.firstOrNull()?.name
            // Upper-cases only the first character, using the default locale, so a role of
            // "doctor" shows as "Doctor". A null role or an empty interlocutor list sets the text
            // to null.
            role.text = item.interlocutors?.firstOrNull()?.role?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                )
                else it.toString()
            }
        }
    }

    /**
     * Works in whole seconds. For example, 3725 s gives day 0, hour1 1, minute 2 and second 5, and
     * returns "1h 2m 5s".
     */
    private fun getCallTimeString(startDate: Date, endDate: Date): String {
        val totalTime = ((endDate.time - startDate.time) / 1000)
        val hour = totalTime / 3600
        val day = hour / 24
        // hour1 is the hours left after full days, so 90061 s gives day 1 and hour1 1 rather than
        // 25 hours.
        val hour1 = (totalTime - (day * 24 * 3600)) / 3600
        val minute = (totalTime - ((day * 24 * 3600) + (hour1 * 3600))) / 60
        val second = (totalTime - ((day * 24 * 3600) + (hour1 * 3600) + (minute * 60)))
        return when {
            // Once the span reaches a day the seconds are dropped, so 90061 s returns "1d 1h 1m".
            day > 0 -> {
                "${day.toString()}d ${hour1}h ${minute}m"
            }

            hour1 > 0 -> {
                "${hour1.toString()}h ${minute}m ${second}s"
            }

            minute > 0 -> {
                "${minute.toString()}m ${second}s"
            }

            else -> {
                "${second.toString()}s"
            }
        }
    }
}

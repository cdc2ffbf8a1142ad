/*
 * Shows a reminder notification with the other party's avatar, name and speciality, plus a detail
 * section that can be opened and closed. If isDoctor is true the patient is shown; otherwise the
 * doctor is. The detail section starts closed on every bind, and the open button toggles it with
 * an animated transition. The detail text describes how the reminder repeats. The selection key is
 * the reminder id with an "r-" prefix.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemNotificationReminderBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.repository.models.reminder.Rule
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.visible
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationReminderItem(
    binding: ItemNotificationReminderBinding
) : BaseSelectionViewHolder(binding) {

    private var reminder: AdminNotification? = null
    /**
     * Gives the short English weekday name used with the repeat end date.
     */
    private val dayOfWeek = SimpleDateFormat("EEE", Locale.US)

    fun bind(reminder: AdminNotification, time: String, isDoctor: Boolean) {
        with(binding as ItemNotificationReminderBinding) {
            this@NotificationReminderItem.reminder = reminder
            // Resetting to closed keeps a recycled row from staying open from an earlier bind.
            untilLayout.visible = false
            open.setImageResource(R.drawable.ic_down)
            reminderBody.text = reminder.body
            reminderCategory.text = reminder.reminderType
            reminderTime.text = time
            image.load(
                if (isDoctor) reminder.patient?.avatar else reminder.doctor?.avatar,
                placeholder = R.drawable.doctor_placeholder
            )
            name.text = if (isDoctor) reminder.patient?.fullName else reminder.doctor?.fullName
            // A doctor viewer sees the fixed label "Patient", and any other viewer sees the
            // doctor's speciality.
            speciality.text = if (isDoctor) {
                "Patient"
            } else {
                reminder.doctor?.speciality
            }

            open.setOnClickListener {
                if (untilLayout.visible) {
                    // The transition must begin before the visibility change, or the change is not
                    // animated.
                    TransitionManager.beginDelayedTransition(root)
                    untilLayout.visible = false
                    open.setImageResource(R.drawable.ic_down)
                } else {
                    TransitionManager.beginDelayedTransition(root)
                    untilLayout.visible = true
                    open.setImageResource(R.drawable.ic_top)
                }
            }

            // A repeat count takes precedence over the day or period text, and an end date is
            // added when present. For example, repeatTimes 3 gives "Repeats 3 time(s) ". With no
            // count and days 1 and 3 it gives "Repeats on Mon, Wed". A repeat value of false or
            // null gives "Once".
            repeat.text = if (reminder.rule?.repeat == true) {
                "Repeats ${
                    if (reminder.rule?.repeatTimes != null) {
                        "${reminder.rule?.repeatTimes} time(s) "
                    } else {
                        reminder.rule!!.repeatsText()
                    }
                }${
                    if (reminder.rule?.repeatEndDate != null) {
                        ", until ${dayOfWeek.format(reminder.rule?.repeatEndDate)}, ${reminder.rule?.repeatEndDate}"
                    } else {
                        ""
                    }
                }"
            } else {
                "Once"
            }
        }
    }

    private fun Rule.repeatsText(): String {
        // Day numbers 0 to 5 map to Sun through Fri, and every other value, including 6, becomes
        // Sat.
        val days = daysWhenRepeat?.map {
            when (it.toInt()) {
                0 -> "Sun"
                1 -> "Mon"
                2 -> "Tue"
                3 -> "Wed"
                4 -> "Thu"
                5 -> "Fri"
                else -> "Sat"
            }
        }
        // With no days, the period is used instead, so interval 2 and name "weeks" give "every 2
        // weeks". An interval of 1 or null leaves out the number.
        return if (daysWhenRepeat?.isNotEmpty() == true) {
            "on ${days!!.joinToString(", ")}"
        } else {
            "every ${if ((repeatPeriodInterval ?: 0) > 1) repeatPeriodInterval.toString() else ""} $repeatPeriodName"
        }
    }

    override fun getKey() = "r-${reminder?.reminderId}"
}

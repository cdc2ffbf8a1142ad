/*
 * Binds a group-chat message to a card that shows two people: the profile the message refers to,
 * with circular avatar, name, practice, age and time, and the creator who posted it, whose avatar
 * placeholder and label depend on role. Taps on the card report the referenced profile's id, not
 * the creator's.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageGroupCardBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MessageGroupCardHolder(binding: ItemMessageGroupCardBinding) :
    BaseSelectionViewHolder(binding),
    DisposableObject {

    private var disposable: Disposable? = null
    private val transform = CircleTransformation()
    /**
     * Uses 12-hour time with an AM/PM marker in US locale, e.g. 09:30 shows as "09:30 AM".
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    private var message: Message? = null

    /**
     * Gives the text "null" until bind stores a message.
     */
    override fun getKey() = message?.id.toString()

    fun bind(item: Message, onClick: (profileId: Long) -> Unit) = with(binding as ItemMessageGroupCardBinding) {
        this@MessageGroupCardHolder.message = item

        name.text = item.creator?.name

        image.load(item.profile?.avatar, transform, placeholder = R.drawable.patient_placeholder)
        cardName.text = item.profile?.name
        practice.text = item.profile?.practice
        time.text = todayFormatter.format(item.createdAt)
        years.text = "${item.profile?.birth?.getYearDifference()} yrs."
        // Falls back to id 0 when the message has no profile.
        root.setOnClickListener { onClick.invoke(item.profile?.id ?: 0) }

        // Only the exact role string "patient" gets the patient placeholder; any other role, or a
        // missing creator, gets the doctor one.
        userImage.load(
            item.creator?.avatar,
            transform,
            placeholder = if (item.creator?.role == "patient") R.drawable.patient_placeholder else R.drawable.doctor_placeholder
        )
        if (item.creator?.role == "patient") {
            speciality.text = "Patient"
            speciality.setTextColor(root.context.getColor(R.color.patient_chat_color))
        } else {
            // Non-patients show their speciality in the accent colour, or "Doctor" when the
            // speciality is null.
            speciality.text = item.creator?.speciality ?: "Doctor"
            speciality.setTextColor(root.context.getColor(R.color.colorAccent))
        }
    }

    override fun closeDisposable() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }
}

/*
 * Renders a chat row that shares a profile card: a circular avatar with a placeholder fallback,
 * the name, practice, age and send time. Tapping the row passes the profile id to the caller. bind
 * stores the message so getKey can return its id.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageOwnCardBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MessageOwnCardHolder(
    binding: ItemMessageOwnCardBinding
) : BaseSelectionViewHolder(binding), DisposableObject {

    private val transform: CircleTransformation = CircleTransformation()
    /**
     * Uses the 12-hour pattern with an AM/PM marker, so 09:30 shows as "09:30 AM".
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private var disposable: Disposable? = null

    private var message: Message? = null

    /**
     * Returns the text "null" until bind has stored a message.
     */
    override fun getKey(): String {
        return message?.id.toString()
    }

    fun bind(
        item: Message,
        onClick: (Long) -> Unit
    ) {
        with(binding as ItemMessageOwnCardBinding) {
            this@MessageOwnCardHolder.message = item

            val profile = item.profile

            image.load(
                profile?.avatar,
                transform,
                R.drawable.patient_placeholder
            )
            name.text = profile?.name
            practice.text = profile?.practice
            time.text = todayFormatter.format(item.createdAt)
            // The age comes from getYearDifference applied to the birth date and is followed by "
            // yrs.".
            years.text = "${profile?.birth?.getYearDifference()} yrs."

            root.setOnClickListener {
                // A missing profile or profile id is reported to the caller as 0.
                onClick.invoke(item.profile?.id ?: 0)
            }
        }
    }

    override fun closeDisposable() {
        disposable?.let {
            if (!it.isDisposed)
                disposable?.dispose()
        }
    }
}

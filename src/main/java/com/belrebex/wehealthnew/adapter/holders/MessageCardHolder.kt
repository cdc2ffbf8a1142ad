/*
 * Binds one chat message to a card row that shows the profile's circular avatar, name, practice,
 * age and send time, and reports taps with that profile's id. getKey only gives a real key after
 * bind has stored the message.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageCardBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MessageCardHolder(binding: ItemMessageCardBinding) :
    BaseSelectionViewHolder(binding),
    DisposableObject {

    private var disposable: Disposable? = null
    private val transform = CircleTransformation()
    /**
     * Formats with a 12-hour clock, an AM/PM marker and US locale, so 14:05 shows as "02:05 PM".
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    private var message: Message? = null

    /**
     * Before bind has run, message is null, so the key is the text "null".
     */
    override fun getKey() = message?.id.toString()

    fun bind(item: Message, onClick: (profileId: Long) -> Unit) = with(binding as ItemMessageCardBinding) {
        this@MessageCardHolder.message = item

        image.load(item.profile?.avatar, transform, placeholder = R.drawable.patient_placeholder)
        name.text = item.profile?.name
        practice.text = item.profile?.practice
        time.text = todayFormatter.format(item.createdAt)
        years.text = "${item.profile?.birth?.getYearDifference()} yrs."
        // A message without a profile reports id 0.
        root.setOnClickListener { onClick.invoke(item.profile?.id ?: 0) }
    }

    override fun closeDisposable() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }
}

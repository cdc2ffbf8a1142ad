package com.belrebex.wehealthnew.adapter.holders

import android.text.Html
import android.text.TextUtils
import androidx.core.view.isInvisible
import java.text.SimpleDateFormat
import java.util.Locale
import com.belrebex.wehealthnew.databinding.ItemDashboardChatGroupBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.isImageUrl
import com.belrebex.wehealthnew.utils.setVisible

class DashboardChatGroupHolder(binding: ItemDashboardChatGroupBinding) :
    BaseSelectionViewHolder(binding) {

    private var data: ChatItem? = null
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    override fun getKey(): String {
        // Unbound holders return the string "null", so the key is never a Kotlin null.
        return data?.id.toString()
    }

    fun bind(item: ChatItem, userId: Long, isLast: Boolean) {
        val binding = binding as ItemDashboardChatGroupBinding
        this.data = item
        // Each avatar is paired with a flag that is true only for the "doctor" role.
        binding.image.setImages(*item.interlocutors.map { Pair(it.avatar, it.role == "doctor") }
            .toTypedArray())

        var interlocutorsNames = ""
        item.interlocutors.forEachIndexed { index, interlocutor ->
            var participant = when {
                !interlocutor.firstName.isNullOrEmpty() -> {
                    interlocutor.name
                }
                !interlocutor.lastName.isNullOrEmpty() -> {
                    interlocutor.name
                }
                else -> {
                    interlocutor.email
                }
            }
            // Every entry after the first gets a comma prefix, so three people give "A, B, C".
            if (index > 0) {
                participant = ", $participant"
            }
            interlocutorsNames += participant
        }
        binding.name.text = interlocutorsNames
        val date = binding.date
        // Chats without a last message show their creation time instead; only a 12-hour US clock
        // time is shown, with no date.
        date.text = todayFormatter.format(item.lastMessageCreatedAt ?: item.createdAt)

        // Prefers the first non-patient; first() throws if interlocutors is empty.
        val interlocutor = item.interlocutors.firstOrNull { it.role != "patient" }
            ?: item.interlocutors.first()
        // Only the first letter is capitalised, so "doctor" becomes "Doctor".
        binding.role.text = interlocutor.role?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        binding.practice.text = interlocutor.practice

        // The "answered by" line appears only when the current user is not one of the
        // interlocutors.
        val answeredByAnother = if (item.answeredByAnother == true) {
            item.interlocutors.none { it.id == userId }
        } else false
        binding.message.text = if (answeredByAnother) {
            val answeredName = item.interlocutors.find { it.id == item.answeredId }
            val name = answeredName?.name ?: "another doctor"
            // The name is HTML-encoded before going into markup, so tags in a name show as text.
            Html.fromHtml("Answered by <b>${TextUtils.htmlEncode(name)}</b>")
        } else {
            if (item.lastMessageAuthor.id != null) {
                "${item.lastMessageAuthor.name}: ${messageText(item)}"
            } else ""

        }
        // A null or zero count hides the badge but keeps its layout space.
        binding.count.isInvisible = (item.unreadMessages ?: 0) <= 0
        binding.count.text = item.unreadMessages.toString()
        binding.dottedView.setVisible(!isLast)
    }

    /**
     * The checks run in this order: text, then mp3, then image, then any other file, then profile
     * card.
     */
    private fun messageText(item: ChatItem): String {
        return when {
            !item.lastMessage.isNullOrEmpty() -> item.lastMessage.orEmpty()
            (item.lastMessageFileUrl?.contains(".mp3") == true) -> "Audio record"
            (item.lastMessageFileUrl?.isImageUrl() == true) -> "Photo"
            !item.lastMessageFileUrl.isNullOrEmpty() -> "File attachment"
            item.lastMessageProfileId != null -> "Patient card"
            else -> ""
        }
    }

}

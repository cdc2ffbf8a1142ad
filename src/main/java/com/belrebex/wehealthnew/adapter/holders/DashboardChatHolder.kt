package com.belrebex.wehealthnew.adapter.holders

import android.text.Html
import android.text.TextUtils
import androidx.core.view.isInvisible
import java.text.SimpleDateFormat
import java.util.Locale
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemDashboardChatBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.isImageUrl
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

class DashboardChatHolder(binding: ItemDashboardChatBinding) :
    BaseSelectionViewHolder(binding) {

    private var data: ChatItem? = null
    private val transform = CircleTransformation()
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    override fun getKey(): String {
        return data?.id.toString()
    }

    /**
     * Only the first interlocutor drives the avatar, name, role and practice.
     */
    fun bind(item: ChatItem, isLast: Boolean) {
        val binding = binding as ItemDashboardChatBinding
        this.data = item
        binding.image.load(
            item.interlocutors.firstOrNull()?.avatar, transform,
            when {
                // With no interlocutor, the generic chat avatar is used; otherwise the placeholder
                // follows the first interlocutor's role.
                item.interlocutors.firstOrNull() == null -> R.drawable.chat_avatar
                item.interlocutors.first().role == "doctor" -> R.drawable.doctor_placeholder
                else -> R.drawable.patient_placeholder
            }
        )

        // An empty interlocutor list shows "Doctor" instead of a name.
        binding.name.text = if (item.interlocutors.isEmpty())  {
            "Doctor"
        } else {
            when {
                // The display name is used when either first or last name is present; otherwise
                // the email is shown.
                !item.interlocutors.firstOrNull()?.firstName.isNullOrEmpty() -> {
                    item.interlocutors.firstOrNull()?.name
                }
                !item.interlocutors.firstOrNull()?.lastName.isNullOrEmpty() -> {
                    item.interlocutors.firstOrNull()?.name
                }
                else -> {
                    item.interlocutors.firstOrNull()?.email
                }
            }
        }
        // Role and practice are cleared explicitly because recycled holders would otherwise keep
        // text from a previous chat.
        if (item.interlocutors.firstOrNull()?.name != null) {
            binding.role.text = item.interlocutors.firstOrNull()?.role?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            binding.group.text = item.interlocutors.first().practice
        } else {
            binding.role.text = ""
            binding.group.text = ""
        }
        val date = binding.date
        // Falls back to the creation time; only a 12-hour clock time is shown.
        date.text = todayFormatter.format(item.lastMessageCreatedAt ?: item.createdAt)
        // Unlike the group holder, this does not check whether the current user is a participant.
        binding.message.text = if (item.answeredByAnother == true) {
            val answeredName = item.interlocutors.find { it.id == item.answeredId }
            val name = answeredName?.name ?: "another doctor"
            // The name is encoded so markup in it is not rendered.
            Html.fromHtml("Answered by <b>${TextUtils.htmlEncode(name)}</b>")
        } else {
            if (item.lastMessageAuthor.id != null) {
                "${item.lastMessageAuthor.name}: ${messageText(item)}"
            } else ""

        }
        // A null or non-positive count hides the badge but keeps its space.
        binding.count.isInvisible = (item.unreadMessages ?: 0) <= 0
        binding.count.text = item.unreadMessages.toString()
        binding.dottedView.setVisible(!isLast)
    }

    /**
     * Text wins over attachments, and mp3 is checked before image and generic file.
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

/*
 * Shows a conversation's messages with one of nine layouts. getItemViewType folds message kind and
 * sender into one number, onCreateViewHolder maps that number to a holder, and onBindViewHolder
 * passes each holder the callbacks it needs. The user id and the group flag are adapter state read
 * at every type lookup, so they decide how rows are laid out. Voice holders are collected when
 * created so removeAllPlayers can release them all. Rows that scroll away have their pending work
 * disposed.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.BaseAudioMessageViewHolder
import com.belrebex.wehealthnew.adapter.holders.MessageAudioGroupHolder
import com.belrebex.wehealthnew.adapter.holders.MessageAudioHolder
import com.belrebex.wehealthnew.adapter.holders.MessageAudioOwnHolder
import com.belrebex.wehealthnew.adapter.holders.MessageCardHolder
import com.belrebex.wehealthnew.adapter.holders.MessageGroupCardHolder
import com.belrebex.wehealthnew.adapter.holders.MessageGroupHolder
import com.belrebex.wehealthnew.adapter.holders.MessageHolder
import com.belrebex.wehealthnew.adapter.holders.MessageOwnCardHolder
import com.belrebex.wehealthnew.adapter.holders.MessageOwnHolder
import com.belrebex.wehealthnew.customView.VoicePlayerView
import com.belrebex.wehealthnew.databinding.ItemAudioMessageBinding
import com.belrebex.wehealthnew.databinding.ItemAudioMessageGroupBinding
import com.belrebex.wehealthnew.databinding.ItemAudioMessageOwnBinding
import com.belrebex.wehealthnew.databinding.ItemMessageBinding
import com.belrebex.wehealthnew.databinding.ItemMessageCardBinding
import com.belrebex.wehealthnew.databinding.ItemMessageGroupBinding
import com.belrebex.wehealthnew.databinding.ItemMessageGroupCardBinding
import com.belrebex.wehealthnew.databinding.ItemMessageOwnBinding
import com.belrebex.wehealthnew.databinding.ItemMessageOwnCardBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The messages of a conversation. A message is the current user's own when its creator has the
 * user id; others' messages show their sender only in a group chat. A message is a voice message
 * when its file is an mp3, a patient card when it carries a profile, and text or another file
 * otherwise. The view type is kind (0 text/file, 1 voice, 2 card) plus 3 × sender (0 own, 1 other,
 * 2 other in a group).
 */
class ConversationAdapter(
    private val onError: (ErrorModel) -> Unit,
    private val onPlay: (VoicePlayerView) -> Unit,
    private val onImageClick: (String) -> Unit,
    private val onCardClick: (Long) -> Unit
) : ListAdapter<Message, RecyclerView.ViewHolder>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Null means no message counts as the user's own.
     */
    private var userId: Long? = null
    private var isGroup = false

    /**
     * Every voice holder made, so their players can be released together.
     */
    private val players = mutableSetOf<BaseAudioMessageViewHolder>()

    /**
     * Changes only the field; rows already bound keep their view type until they are laid out
     * again, so set this before messages are submitted.
     */
    fun setUserId(userId: Long?) {
        this.userId = userId
    }

    /**
     * Switching between a one-to-one and a group chat rebinds every row with the other layouts.
     */
    fun setGroup(isGroup: Boolean) {
        // An unchanged flag skips the full rebind.
        if (this.isGroup != isGroup) {
            this.isGroup = isGroup
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val kind = when {
            // The mp3 test comes first, so a message with both an mp3 file and a profile counts as
            // a voice message; ".mp3" may appear anywhere in the URL.
            item.fileUrl?.contains(".mp3") == true -> 1
            item.profile != null -> 2
            else -> 0
        }
        val sender = when {
            // The own check wins over the group flag, so the user's messages use the own layouts
            // in group chats too.
            userId != null && item.creator?.id == userId -> 0
            isGroup -> 2
            else -> 1
        }
        // Example: a voice message from someone else in a group is 1 + 3 × 2 = 7; an own card is 2
        // + 0 = 2.
        return kind + 3 * sender
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        // Type 8, a card from someone else in a group, is the only type left to the else branch.
        val holder = when (viewType) {
            0 -> MessageOwnHolder(ItemMessageOwnBinding.inflate(inflater, parent, false))
            1 -> MessageAudioOwnHolder(ItemAudioMessageOwnBinding.inflate(inflater, parent, false))
            2 -> MessageOwnCardHolder(ItemMessageOwnCardBinding.inflate(inflater, parent, false))
            3 -> MessageHolder(ItemMessageBinding.inflate(inflater, parent, false))
            4 -> MessageAudioHolder(ItemAudioMessageBinding.inflate(inflater, parent, false))
            5 -> MessageCardHolder(ItemMessageCardBinding.inflate(inflater, parent, false))
            6 -> MessageGroupHolder(ItemMessageGroupBinding.inflate(inflater, parent, false))
            7 -> MessageAudioGroupHolder(ItemAudioMessageGroupBinding.inflate(inflater, parent, false))
            else -> MessageGroupCardHolder(ItemMessageGroupCardBinding.inflate(inflater, parent, false))
        }
        // Holders are added when they are made and removed only by removeAllPlayers, so the set
        // grows with every voice holder RecyclerView creates.
        if (holder is BaseAudioMessageViewHolder) players.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Built on each bind; it turns a failed voice download into an ErrorModel for onError and
        // keeps the download error's throwable.
        val onDownloadError = { error: com.downloader.Error ->
            onError(
                ErrorModel(
                    exception = error.throwable,
                    rote = "downloadVoiceMessage",
                    message = "Can't load the voice message."
                )
            )
        }
        // The one-to-one text holders hand back a nullable URL, which is dropped when null; the
        // group holder takes onImageClick unchanged.
        when (holder) {
            is MessageOwnHolder -> holder.bind(item) { url -> url?.let(onImageClick) }
            is MessageHolder -> holder.bind(item) { url -> url?.let(onImageClick) }
            is MessageGroupHolder -> holder.bind(item, onImageClick)
            is MessageAudioOwnHolder -> holder.bind(item, onPlay, onDownloadError)
            is MessageAudioHolder -> holder.bind(item, onPlay, onDownloadError)
            is MessageAudioGroupHolder -> holder.bind(item, onPlay, onDownloadError)
            is MessageOwnCardHolder -> holder.bind(item, onCardClick)
            is MessageCardHolder -> holder.bind(item, onCardClick)
            is MessageGroupCardHolder -> holder.bind(item, onCardClick)
        }
    }

    /**
     * A file-size lookup still running for the row that scrolled away is cancelled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? DisposableObject)?.closeDisposable()
    }

    /**
     * Stops and frees every voice player; called when the screen goes away.
     */
    fun removeAllPlayers() {
        // Each holder's player is released through getPlayer, then the set is emptied so a second
        // call does nothing.
        players.forEach { it.getPlayer().release() }
        players.clear()
    }
}

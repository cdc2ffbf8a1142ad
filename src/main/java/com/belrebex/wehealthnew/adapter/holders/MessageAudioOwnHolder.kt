/*
 * Shows a voice message with its time and a tick icon for its read state, and plays the audio once
 * it has downloaded. bind stores the message and error callback, then starts download. The
 * progress, completion and error overrides show the percentage, pass the saved file to
 * VoicePlayerView and clear the label, or forward the failure.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.media.MediaPlayer
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.VoicePlayerView
import com.belrebex.wehealthnew.databinding.ItemAudioMessageOwnBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.downloader.Error
import com.downloader.Progress
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MessageAudioOwnHolder(binding: ItemAudioMessageOwnBinding) :
    BaseAudioMessageViewHolder(binding) {

    private var message: Message? = null
    private var onErrorAction: ((Error) -> Unit)? = null
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    override fun onDownloadProgress(progress: Progress) {
        binding as ItemAudioMessageOwnBinding
        val prog = progress.currentBytes.toFloat() / progress.totalBytes * 100
        binding.load.text = "${prog.toInt()}%"
    }

    override fun onDownloadComplete(file: File) {
        binding as ItemAudioMessageOwnBinding
        binding.voicePlayerView.setAudio(file.path)
        binding.load.text = ""
    }

    override fun onError(error: Error) {
        onErrorAction?.invoke(error)
    }

    /**
     * Exposes the player view's MediaPlayer through the base class's getPlayer.
     */
    override fun getPlayer(): MediaPlayer {
        binding as ItemAudioMessageOwnBinding
        return binding.voicePlayerView.mediaPlayer
    }

    /**
     * Built from the message id; before bind it is the string "null".
     */
    override fun getKey() = "${message?.id}"

    fun  bind(item: Message, onPlay: (VoicePlayerView) -> Unit, onError: (Error) -> Unit) {
        binding as ItemAudioMessageOwnBinding
        message = item
        onErrorAction = onError
        binding.run {
            download(item.fileUrl ?: "")
            time.text = todayFormatter.format(item.createdAt)
            // The read flag picks the read icon; otherwise the sent icon is shown, and the icon is
            // set again on every bind.
            read.setImageResource(if (item.read)
                R.drawable.ic_readed_message
            else
                R.drawable.ic_sent_message)
            voicePlayerView.setPlayListener(onPlay)
        }
    }
}

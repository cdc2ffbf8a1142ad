/*
 * Shows a voice message with its time and a bubble coloured by the sender's role, and plays the
 * audio once it has downloaded. bind stores the message and error callback, then starts download.
 * The progress, completion and error overrides update the percentage label, hand the file path to
 * VoicePlayerView, or forward the failure to the stored callback.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.media.MediaPlayer
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.VoicePlayerView
import com.belrebex.wehealthnew.databinding.ItemAudioMessageBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.downloader.Error
import com.downloader.Progress
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MessageAudioHolder(binding: ItemAudioMessageBinding) :
    BaseAudioMessageViewHolder(binding) {

    private var message: Message? = null
    private var onErrorAction: ((Error) -> Unit)? = null
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    override fun onDownloadProgress(progress: Progress) {
        binding as ItemAudioMessageBinding
        // currentBytes is made a Float before dividing, so the Long division does not truncate to
        // 0 below 100%.
        val prog = progress.currentBytes.toFloat() / progress.totalBytes * 100
        binding.load.text = "${prog.toInt()}%"
    }

    override fun onDownloadComplete(file: File) {
        binding as ItemAudioMessageBinding
        binding.voicePlayerView.setAudio(file.path)
        binding.load.text = ""
    }

    override fun onError(error: Error) {
        onErrorAction?.invoke(error)
    }

    override fun getPlayer(): MediaPlayer {
        binding as ItemAudioMessageBinding
        return binding.voicePlayerView.mediaPlayer
    }

    override fun getKey() = "${message?.id}"

    fun  bind(item: Message, onPlay: (VoicePlayerView) -> Unit, onError: (Error) -> Unit) {
        binding as ItemAudioMessageBinding
        message = item
        onErrorAction = onError
        binding.run {
            download(item.fileUrl ?: "")
            time.text = todayFormatter.format(item.createdAt)
            voicePlayerView.setPlayListener(onPlay)
            // Only the role "patient" gets the patient bubble; any other role, or no creator, gets
            // the default one.
            root.setBackgroundResource(if (item.creator?.role == "patient") R.drawable.chat_message_patient_background else R.drawable.chat_message_background)
        }
    }
}

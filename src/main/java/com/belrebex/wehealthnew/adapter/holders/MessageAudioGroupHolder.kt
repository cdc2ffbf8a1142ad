/*
 * Shows a voice message in a group chat with the sender's name, avatar, role label and time, and
 * plays the audio once it has downloaded. bind stores the message and error callback, then starts
 * download. The progress, completion and error overrides then update the percentage label, hand
 * the saved file to VoicePlayerView, or forward the failure to the stored callback. Patients and
 * other senders get different avatar placeholders, label colours and bubble backgrounds.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.media.MediaPlayer
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.VoicePlayerView
import com.belrebex.wehealthnew.databinding.ItemAudioMessageGroupBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.downloader.Error
import com.downloader.Progress
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MessageAudioGroupHolder(binding: ItemAudioMessageGroupBinding) :
    BaseAudioMessageViewHolder(binding) {
    private val transform = CircleTransformation()
    private var message: Message? = null
    private var onErrorAction: ((Error) -> Unit)? = null
    /**
     * Shows 12-hour time only, for example 03:45 PM; the date is not shown.
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    override fun onDownloadProgress(progress: Progress) {
        binding as ItemAudioMessageGroupBinding
        // Progress as a percentage: 512 of 2048 bytes gives 25.0, shown as "25%".
        val prog = progress.currentBytes.toFloat() / progress.totalBytes * 100
        binding.load.text = "${prog.toInt()}%"
    }

    override fun onDownloadComplete(file: File) {
        binding as ItemAudioMessageGroupBinding
        binding.voicePlayerView.setAudio(file.path)
        binding.load.text = ""
    }

    override fun onError(error: Error) {
        onErrorAction?.invoke(error)
    }

    override fun getPlayer(): MediaPlayer {
        binding as ItemAudioMessageGroupBinding
        return binding.voicePlayerView.mediaPlayer
    }

    override fun getKey() = "${message?.id}"

    fun  bind(item: Message, onPlay: (VoicePlayerView) -> Unit, onError: (Error) -> Unit) {
        binding as ItemAudioMessageGroupBinding
        message = item
        // Stored before download starts, so a failure reported during the download reaches this
        // message's callback.
        onErrorAction = onError
        binding.run {
            name.text = item.creator?.name
            download(item.fileUrl ?: "")
            time.text = todayFormatter.format(item.createdAt)
            image.load(item.creator?.avatar, transform, if (item.creator?.role == "patient") R.drawable.patient_placeholder else R.drawable.doctor_placeholder)
            voicePlayerView.setPlayListener(onPlay)
            // Elvis binds tighter than ==, so a missing creator or role compares as "" and takes
            // the doctor branch, where speciality falls back to "Doctor".
            if (item.creator?.role ?: "" == "patient") {
                speciality.text = "Patient"
                speciality.setTextColor(root.context.getColor(R.color.patient_chat_color))
                messageLayout.setBackgroundResource(R.drawable.chat_message_patient_background)
            } else {
                speciality.text = item.creator?.speciality ?: "Doctor"
                speciality.setTextColor(root.context.getColor(R.color.colorAccent))
                messageLayout.setBackgroundResource(R.drawable.chat_message_background)
            }
        }
    }
}

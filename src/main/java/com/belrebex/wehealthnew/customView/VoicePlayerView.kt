/*
 * setAudio resets the player and starts an asynchronous prepare. When that finishes, the prepared
 * listener sets the seek bar's max to the duration in milliseconds and enables play; only from
 * then on do play, pause, stop and seeking reach the player. While playing, a Runnable posted on
 * the view rereads the position every 100 ms. Pause, stop, completion, a new setAudio and
 * detaching all remove that Runnable, and the prepared flag is the state all these paths share.
 */
package com.belrebex.wehealthnew.customView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.belrebex.wehealthnew.databinding.VoicePlayerViewBinding
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.updateVisualizer
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Plays one voice message with its own MediaPlayer: a play/pause button, the recording drawn as a
 * seek bar of its amplitude, and the time (the length while stopped, the position while playing).
 * A spinner shows until setAudio has prepared the file. The play listener hears each start, so the
 * screen can stop another message that is still playing.
 */
class VoicePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VoicePlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Public, and kept for the view's whole life; setAudio reuses it through reset rather than
     * making a new one.
     */
    val mediaPlayer = MediaPlayer()
    private var playListener: ((VoicePlayerView) -> Unit)? = null
    /**
     * MediaPlayer rejects start and seekTo outside its prepared states, so each such call checks
     * this flag first.
     */
    private var prepared = false

    /**
     * Moves the seek bar and the time along while the message plays.
     */
    private val progressUpdate = object : Runnable {
        override fun run() {
            // Reposts itself only while playing, so the loop ends by itself after a pause or at
            // the end of the file.
            if (prepared && mediaPlayer.isPlaying) {
                binding.seekBarV.progress = mediaPlayer.currentPosition
                binding.txtTime.text = formatTime(mediaPlayer.currentPosition)
                postDelayed(this, 100L)
            }
        }
    }

    init {
        // The amplitude bar is the seek bar; the plain one is not used.
        binding.seekBar.setVisible(false)
        binding.pbPlay.setVisible(false)
        binding.imgPlay.setImageResource(android.R.drawable.ic_media_play)
        binding.imgPause.setImageResource(android.R.drawable.ic_media_pause)
        showPlaying(false)
        binding.imgPlay.isEnabled = false
        binding.imgPlay.setOnClickListener { play() }
        binding.imgPause.setOnClickListener { pause() }
        binding.seekBarV.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by progressUpdate also arrives here; fromUser keeps those ticks
                // from seeking the player to where it already is.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress)
                    binding.txtTime.text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mediaPlayer.setOnPreparedListener {
            prepared = true
            // The seek bar counts milliseconds: 65000 ms of audio gives max 65000.
            binding.seekBarV.max = it.duration
            binding.seekBarV.progress = 0
            binding.txtTime.text = formatTime(it.duration)
            binding.progressBar.setVisible(false)
            binding.imgPlay.isEnabled = true
        }
        mediaPlayer.setOnCompletionListener {
            removeCallbacks(progressUpdate)
            showPlaying(false)
            binding.seekBarV.progress = 0
            binding.txtTime.text = formatTime(it.duration)
        }
    }

    /**
     * Loads the recording at this local path; whatever was loaded before stops. A file the player
     * cannot read leaves the view without audio.
     */
    fun setAudio(path: String) {
        // The ticks and the flag are cleared before reset, so nothing reads the player while it
        // returns to idle and loads the new file.
        removeCallbacks(progressUpdate)
        prepared = false
        showPlaying(false)
        binding.imgPlay.isEnabled = false
        binding.progressBar.setVisible(true)
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            binding.progressBar.setVisible(false)
            return
        }
        // The amplitude drawing is skipped when no Activity is found in the context chain.
        activity()?.let { updateVisualizer(it, File(path), binding.seekBarV) }
    }

    fun setPlayListener(listener: (VoicePlayerView) -> Unit) {
        playListener = listener
    }

    fun play() {
        if (!prepared) return
        mediaPlayer.start()
        showPlaying(true)
        // The listener runs after start, so the view it is handed is already playing.
        playListener?.invoke(this)
        // Posted rather than run, so the first tick comes on the next pass of the UI thread's
        // queue.
        post(progressUpdate)
    }

    fun pause() {
        removeCallbacks(progressUpdate)
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
        showPlaying(false)
    }

    /**
     * Pauses and goes back to the start.
     */
    fun stop() {
        // pause removes the ticks first, so none of them moves the bar away from 0 after the seek.
        pause()
        if (prepared) {
            mediaPlayer.seekTo(0)
            binding.seekBarV.progress = 0
            binding.txtTime.text = formatTime(mediaPlayer.duration)
        }
    }

    /**
     * Pending ticks are dropped, so the loop does not go on for a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(progressUpdate)
        super.onDetachedFromWindow()
    }

    private fun showPlaying(playing: Boolean) {
        binding.imgPlay.setVisible(!playing)
        binding.imgPause.setVisible(playing)
    }

    // Minutes and seconds, e.g. 65000 ms is "01:05".
    private fun formatTime(millis: Int): String {
        // Minutes are not capped: 3725000 ms is 3725 s, shown as "62:05".
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    // updateVisualizer posts its result through the activity.
    private fun activity(): Activity? {
        // Walks the baseContext chain. A theme wrapper around an Activity yields that Activity;
        // the application context ends at a base that is not a wrapper and yields null.
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

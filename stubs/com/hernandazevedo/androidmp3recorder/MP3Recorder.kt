// Stands in for the MP3 recorder library (not served). It records the microphone with Android's own
// MediaRecorder into the given file; that recorder has no MP3 encoder, so the file holds AAC audio in
// an MPEG-4 container, which MediaPlayer plays whatever the file is named.
package com.hernandazevedo.androidmp3recorder

import android.media.MediaRecorder
import java.io.File

class MP3Recorder(private val file: File) {
    private var recorder: MediaRecorder? = null
    private var stopRecordingListener: (() -> Unit)? = null

    fun start() {
        @Suppress("DEPRECATION")
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
    }

    fun setStopRecordingListener(listener: () -> Unit) {
        stopRecordingListener = listener
    }

    /**
     * The listener runs once the file is complete. MediaRecorder.stop throws when nothing was
     * recorded yet (a stop right after start); the file then stays empty.
     */
    fun stop() {
        recorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            release()
        }
        recorder = null
        stopRecordingListener?.invoke()
    }
}

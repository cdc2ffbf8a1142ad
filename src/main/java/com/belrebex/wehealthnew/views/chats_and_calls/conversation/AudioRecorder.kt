/*
 * Records MP3 audio into the app cache directory. start creates a file named by the current epoch
 * milliseconds, starts recording into it and returns it. recordTimeInMillis counts from that
 * moment, and stop ends the recording and resets the state.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.content.Context
import com.hernandazevedo.androidmp3recorder.MP3Recorder
import java.io.File
import java.util.Date

class AudioRecorder(val context: Context) {
    private var recorder: MP3Recorder? = null
    private var start: Long = -1

    fun start(): File {
        val out = File("${context.cacheDir}/${Date().time}.mp3")
        out.createNewFile()
        recorder = MP3Recorder(out)
        recorder?.start()
        start = Date().time
        return out
    }

    /**
     * If start was never called, recorder is null, so nothing happens and onStop is never called.
     */
    fun stop(onStop: () -> Unit) {
        recorder?.setStopRecordingListener { onStop() }
        recorder?.stop()
        start = -1
        recorder = null
    }

    /**
     * Is 0 when idle because stop resets start to -1.
     */
    val recordTimeInMillis: Long get() = if (start > 0) Date().time - start else 0
}

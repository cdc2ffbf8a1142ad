/*
 * Base for selectable audio message rows that fetch an mp3 into the app cache directory and hand
 * the local file to subclasses. Subclasses supply the player and the progress, completion and
 * error callbacks that download drives.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.media.MediaPlayer
import androidx.viewbinding.ViewBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import java.io.File

abstract class BaseAudioMessageViewHolder(binding: ViewBinding) :
    BaseSelectionViewHolder(binding) {

    abstract fun getPlayer(): MediaPlayer

    abstract fun onDownloadProgress(progress: Progress)

    abstract fun onDownloadComplete(file: File)

    abstract fun onError(error: Error)

    fun download(url: String) {
        // Takes the last URL segment and cuts it at the first ".mp3", so ".../abc.mp3?x=1" gives
        // "abc.mp3"; a segment without ".mp3" still gets the suffix appended.
        val name: String =
            url
                .split("/")
                .last()
                .split(".mp3")
                .first() + ".mp3"
        val directory = binding.root.context.cacheDir.path

        val file = File("$directory/$name")
        // A cached copy skips the network and completes at once, inside this call.
        if (file.exists()) {
            onDownloadComplete(file)
            return
        }

        // Progress goes straight to the subclass, and completion reports the same cache file that
        // was checked above.
        PRDownloader
            .download(url, directory, name)
            .build()
            .setOnProgressListener(::onDownloadProgress)
            .start(
                object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        onDownloadComplete(file)
                    }

                    override fun onError(error: Error) {
                        this@BaseAudioMessageViewHolder.onError(error)
                    }
                },
            )
    }
}

// Stands in for the download library's listener (not served): called on the main thread when a
// download has completed or failed.
package com.downloader

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error)
}

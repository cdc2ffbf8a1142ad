// Stands in for the download library's request builder (not served).
package com.downloader

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
) {
    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName)
}

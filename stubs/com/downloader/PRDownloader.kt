// Stands in for the download library's entry point (not served): PRDownloader.download(url,
// dirPath, fileName).build() gives a DownloadRequest that fetches the URL with okhttp.
package com.downloader

object PRDownloader {
    fun download(url: String, dirPath: String, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName)
}

// Stands in for the download library's progress report (not served): bytes received so far and the
// total, which is -1 when the server does not send the length.
package com.downloader

class Progress(val currentBytes: Long, val totalBytes: Long)

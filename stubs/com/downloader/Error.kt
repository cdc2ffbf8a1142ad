// Stands in for the download library's error (not served): what made a download fail.
package com.downloader

class Error(val throwable: Throwable)

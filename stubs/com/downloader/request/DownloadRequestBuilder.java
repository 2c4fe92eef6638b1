/*
 * Stand-in for PRDownloader (not served here), written from the app's callers: downloads a URL into a
 * directory over HTTP with the served OkHttp, on a background thread, and reports progress and
 * completion (or the error) to the listeners on the main thread.
 */
package com.downloader.request;

/** What to download and where to: the URL, the target directory and the file name in it. */
public class DownloadRequestBuilder {
    final String url, dirPath, fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}

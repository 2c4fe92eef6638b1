/*
 * Stand-in for PRDownloader (not served here), written from the app's callers: downloads a URL into a
 * directory over HTTP with the served OkHttp, on a background thread, and reports progress and
 * completion (or the error) to the listeners on the main thread.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

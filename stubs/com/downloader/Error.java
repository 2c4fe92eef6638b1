/*
 * Stand-in for PRDownloader (not served here), written from the app's callers: downloads a URL into a
 * directory over HTTP with the served OkHttp, on a background thread, and reports progress and
 * completion (or the error) to the listeners on the main thread.
 */
package com.downloader;

/** Why a download failed: an HTTP status that is not a success (server error), or an I/O failure. */
public class Error {
    private final boolean serverError;
    private final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    @Override
    public String toString() {
        return message;
    }
}

/*
 * Stand-in for PRDownloader (not served here), written from the app's callers: downloads a URL into a
 * directory over HTTP with the served OkHttp, on a background thread, and reports progress and
 * completion (or the error) to the listeners on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final long PROGRESS_INTERVAL_MILLIS = 100;

    public final String url;
    public final String dirPath;
    public final String fileName;
    /** Told of the bytes received so far, on the main thread; may be null. */
    public OnProgressListener onProgressListener;

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    /** Starts the download on a background thread; the listener hears of its end on the main thread. */
    public void start(OnDownloadListener listener) {
        new Thread(() -> {
            Error error = download();
            mainThread.post(() -> {
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        }, "download " + fileName).start();
    }

    private Error download() {
        File target = new File(dirPath, fileName);
        File part = new File(dirPath, fileName + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return new Error(true, "HTTP " + response.code());
            ResponseBody body = response.body();
            long total = body.contentLength();
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) return new Error(false, "cannot create " + dirPath);
            long done = 0, lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MILLIS) {
                        lastReport = now;
                        reportProgress(done, total);
                    }
                }
            }
            reportProgress(done, total);
            if (target.exists() && !target.delete() || !part.renameTo(target))
                return new Error(false, "cannot write " + target);
            return null;
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            return new Error(false, String.valueOf(e));
        }
    }

    private void reportProgress(long done, long total) {
        OnProgressListener progressListener = onProgressListener;
        if (progressListener != null) {
            Progress progress = new Progress(done, total);
            mainThread.post(() -> progressListener.onProgress(progress));
        }
    }
}

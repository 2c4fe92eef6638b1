/*
 * Turns each download progress report into a whole-number percentage and writes it into the file
 * row's name text.
 */
package app.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadProgressListener implements OnProgressListener {

    public final MessageAdapter.FileViewHolder holder;

    public DownloadProgressListener(MessageAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(Progress info) {
        float downloaded = info.currentBytes;
        float total = info.totalBytes;
        // For 512 of 2048 bytes this gives 25.0. Math.floor returns a double, so the text reads
        // "25.0 %". A total of 0 makes the float division yield NaN or Infinity.
        float percent = downloaded * 100 / total;
        holder.binding.nameText.setText(Math.floor(percent) + " %");
    }
}

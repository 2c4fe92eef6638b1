/*
 * Shows download progress for a video message row as a percentage in the row's title text,
 * refreshed on each progress report from the downloader.
 */
package app.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class ProgressPercentListener implements OnProgressListener {
    public final MessageAdapter.VideoViewHolder holder;

    public ProgressPercentListener(MessageAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(Progress progress) {
        // Percent of progress.currentBytes over progress.totalBytes, rounded down; 50 of 200 shows "50.0 %".
        holder.binding.titleText.setText(Math.floor(progress.currentBytes * 100.0F / progress.totalBytes) + " %");
    }

}

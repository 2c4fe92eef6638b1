/*
 * Shows download progress on an image row as a whole percentage.
 */
package app.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadProgressPercentListener implements OnProgressListener {

    public final MessageAdapter.ImageViewHolder owner;

    public DownloadProgressPercentListener(MessageAdapter.ImageViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Progress progress) {
        // Math.floor returns a double, so 512 of 1024 bytes shows as "50.0 %".
        owner.binding.titleText.setText(String.valueOf(Math.floor(progress.currentBytes * 100.0F / progress.totalBytes)) + " %");
    }
}

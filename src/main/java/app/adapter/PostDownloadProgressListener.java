/*
 * Shows download progress on a GIF row as a whole percentage with one decimal place, for example
 * "25.0 %" for 256 of 1024 bytes.
 */
package app.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class PostDownloadProgressListener implements OnProgressListener {

    public final MessageAdapter.GifViewHolder owner;

    public PostDownloadProgressListener(MessageAdapter.GifViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Progress progress) {
        owner.binding.titleText.setText(
                String.valueOf(Math.floor(progress.currentBytes * 100.0F / progress.totalBytes)) + " %");
    }
}

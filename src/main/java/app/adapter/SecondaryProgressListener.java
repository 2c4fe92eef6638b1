/*
 * Shows download progress for a voice message row as a percentage in its title text, using the
 * same formula as the video row's listener.
 */
package app.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class SecondaryProgressListener implements OnProgressListener {
    public final MessageAdapter.VoiceViewHolder holder;

    public SecondaryProgressListener(MessageAdapter.VoiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(Progress progress) {
        // Percent of progress.currentBytes over progress.totalBytes, rounded down; 3 of 4 shows "75.0 %".
        holder.binding.titleText.setText(Math.floor(progress.currentBytes * 100.0F / progress.totalBytes) + " %");
    }

}

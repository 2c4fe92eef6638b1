/*
 * Reacts to a voice file download for one message row. On success it clears and hides the progress
 * title, stops the loader and disables the frame. It then shows the stored-file icon, records the
 * full saved path on the adapter's file entry, and saves the detail with its updated file list
 * through the database handler. On error it restores the download icon and hides the loader and
 * the title.
 */
package app.adapter;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;

import java.io.File;

public class FileDownloadCallback implements OnDownloadListener {
    public final MessageAdapter.VoiceViewHolder holder;
    public final int position;
    public final String filePath;
    public final String fileName;

    public FileDownloadCallback(MessageAdapter.VoiceViewHolder holder, int position, String filePath, String fileName) {
        this.holder = holder;
        this.position = position;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        holder.binding.titleText.setText("");
        holder.binding.titleText.setVisibility(View.GONE);
        holder.binding.loader.stop();
        holder.binding.frame.setEnabled(false);
        holder.binding.playButton.setImageResource(R.drawable.ic_sd_card_black_24dp);
        holder.binding.playButton.setVisibility(View.VISIBLE);

        // The full path is the directory, the platform separator and the file name; for example,
        // "/a" and "v.mp3" give "/a/v.mp3" where the separator is "/".
        holder.adapter.files.get(position).setSaveFilePath(filePath + File.separator + fileName);
        holder.adapter.detail.setFiles(holder.adapter.files);
        // The whole detail, now carrying the updated file list, is written back so the saved path
        // is stored with it.
        new DynamicDatabaseHandler.updateDynamicPostFile(holder.adapter.detail).execute();
    }

    @Override
    public void onError(Error error) {
        holder.binding.playButton.setImageResource(R.drawable.ic_cloud_download_black_24dp);
        holder.binding.playButton.setVisibility(View.VISIBLE);
        holder.binding.loader.setVisibility(View.GONE);
        holder.binding.titleText.setVisibility(View.GONE);
    }
}

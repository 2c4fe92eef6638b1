/*
 * Finishes a file download for a GIF row. On success it replaces the progress display with the
 * stored-file icon, records where the file was saved and writes the post back to the database. On
 * error it shows the download icon again.
 */
package app.adapter;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;

import java.io.File;

public class PostFileDownloadCallback implements OnDownloadListener {

    public final MessageAdapter.GifViewHolder owner;
    public final int index;
    public final String folder;
    public final String fileName;

    public PostFileDownloadCallback(MessageAdapter.GifViewHolder owner, int index, String folder, String fileName) {
        this.owner = owner;
        this.index = index;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        owner.binding.titleText.setText("");
        owner.binding.titleText.setVisibility(View.GONE);
        owner.binding.progressView.stop();
        // Disabling the container stops it from taking clicks.
        owner.binding.container.setEnabled(false);
        owner.binding.iconImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
        owner.binding.iconImage.setVisibility(View.VISIBLE);
        // The path is set on the shared files list before that list is put into detail and saved,
        // so the stored post carries it. For example, folder "dl" and file "a.gif" give
        // "dl/a.gif".
        owner.adapter.files.get(index).setSaveFilePath(folder + File.separator + fileName);
        owner.adapter.detail.setFiles(owner.adapter.files);
        new DynamicDatabaseHandler.updateDynamicPostFile(owner.adapter.detail).execute();
    }

    @Override
    public void onError(Error error) {
        // On error no path is recorded, and the container keeps its enabled state.
        owner.binding.iconImage.setImageResource(R.drawable.ic_cloud_download_black_24dp);
        owner.binding.iconImage.setVisibility(View.VISIBLE);
        owner.binding.progressView.setVisibility(View.GONE);
        owner.binding.titleText.setVisibility(View.GONE);
    }
}

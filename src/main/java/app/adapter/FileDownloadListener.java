/*
 * Updates one file row when its download finishes or fails. On success it records the saved path
 * on that file entry, copies the file list back into the adapter's detail, persists the detail
 * through a database task, and rebinds the button to open the file. On error it hides the progress
 * views and re-enables the button.
 */
package app.adapter;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import android.view.View;

import com.velvelio.carfriend.database.DynamicDatabaseHandler;

import java.io.File;

public class FileDownloadListener implements OnDownloadListener {

    public final MessageAdapter.FileViewHolder holder;
    public final int position;
    public final String directory;
    public final String fileName;

    public FileDownloadListener(MessageAdapter.FileViewHolder holder, int position, String directory, String fileName) {
        this.holder = holder;
        this.position = position;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        holder.binding.downloadButton.setEnabled(true);
        holder.binding.downloadButton.setText("باز کردن");
        holder.binding.nameText.setText("");
        holder.binding.nameText.setVisibility(View.GONE);
        holder.binding.progressBar.stop();
        // The path is the directory, the platform separator and the file name. For example, "dl"
        // and "a.pdf" give "dl/a.pdf" on Android.
        holder.adapter.files.get(position).setSaveFilePath(directory + File.separator + fileName);
        holder.adapter.detail.setFiles(holder.adapter.files);
        new DynamicDatabaseHandler.updateDynamicPostFile(holder.adapter.detail).execute();
        // The handler is replaced, so later taps open the saved file instead of starting another
        // download.
        holder.binding.downloadButton.setOnClickListener(v -> MessageAdapter.FileViewHolder.openFile(holder, holder.adapter.files.get(position).getSaveFilePath()));
    }

    @Override
    public void onError(Error error) {
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.nameText.setVisibility(View.GONE);
        holder.binding.downloadButton.setEnabled(true);
        holder.binding.downloadButton.setText("ذخیره سازی");
    }
}

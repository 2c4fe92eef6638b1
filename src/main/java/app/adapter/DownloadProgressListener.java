package app.adapter;

/**
 * Shows download progress as a whole-number percentage.
 */
public class DownloadProgressListener implements f.f.d_2 {

    public final FileListAdapter.FileViewHolder holder;

    public DownloadProgressListener(FileListAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(f.f.g_2 info) {
        float downloaded = info.e;
        float total = info.f_4;
        // Float arithmetic avoids integer division. For example, 512 of 2048 gives 25.0 and shows
        // "25.0 %". A zero total gives NaN or Infinity.
        float percent = downloaded * 100 / total;
        holder.binding.progressText.setText(Math.floor(percent) + " %");
    }
}

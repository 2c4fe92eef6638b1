package app.adapter;

/**
 * Shows image download progress; a total of 0 gives Infinity or NaN.
 */
public class DownloadProgressPercentListener implements f.f.d_2 {

    public final PostFileAdapter.ImageViewHolder owner;

    public DownloadProgressPercentListener(PostFileAdapter.ImageViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a(f.f.g_2 progress) {
        owner.binding.statusText.setText(String.valueOf(Math.floor(progress.e * 100.0F / progress.f_4)) + " %");
    }
}

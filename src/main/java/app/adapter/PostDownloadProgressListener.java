package app.adapter;

/**
 * Shows GIF download progress as a percentage.
 */
public class PostDownloadProgressListener implements f.f.d_2 {

    public final PostFileAdapter.GifViewHolder owner;

    public PostDownloadProgressListener(PostFileAdapter.GifViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a(f.f.g_2 progress) {
        // A total of 0 gives Infinity or NaN; e.g. 50 of 200 shows "25.0 %".
        owner.binding.statusText.setText(
                String.valueOf(Math.floor(progress.e * 100.0F / progress.f_4)) + " %");
    }
}

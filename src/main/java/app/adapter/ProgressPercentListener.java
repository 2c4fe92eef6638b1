package app.adapter;

public class ProgressPercentListener implements f.f.d_2 {
    public final MessageAdapter.VideoViewHolder holder;

    public ProgressPercentListener(MessageAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(f.f.g_2 progress) {
        // Percent of progress.e over progress.f_4, rounded down; 50 of 200 shows "50.0 %".
        holder.binding.progressText.setText(Math.floor(progress.e * 100.0F / progress.f_4) + " %");
    }

}

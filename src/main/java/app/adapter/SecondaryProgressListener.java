package app.adapter;

public class SecondaryProgressListener implements f.f.d_2 {
    public final MessageAdapter.VoiceViewHolder holder;

    public SecondaryProgressListener(MessageAdapter.VoiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(f.f.g_2 progress) {
        // Percent of progress.e over progress.f_4, rounded down; 3 of 4 shows "75.0 %".
        holder.binding.progressText.setText(Math.floor(progress.e * 100.0F / progress.f_4) + " %");
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenrezo.pricing.R;

/**
 * Binding for a player frame with a thumbnail over the player view; it has no variables to bind.
 */
public class VideoPlayerBinding2 extends PlayerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.thumb, 1);
        VIEW_IDS.put(R.id.videoPlayer, 2);
    }

    public final FrameLayout playerFrame;

    public long mDirtyFlags = -1L;

    public VideoPlayerBinding2(d.k.d_2 bindingComponent, View view) {
        // The count of 3 covers the root frame at slot 0 plus the thumbnail and the player.
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 3, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private VideoPlayerBinding2(d.k.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (PlayerView) bindings[2]);
        this.playerFrame = (FrameLayout) bindings[0];
        this.playerFrame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag; it marks a first pass as pending.
            mDirtyFlags = 0x2L;
        }
        d();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

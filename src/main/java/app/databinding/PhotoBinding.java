package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding whose whole layout is a single PhotoView, so no id map is needed.
 */
public class PhotoBinding extends PhotoViewBinding {

    public long mDirtyFlags = -1L;

    public PhotoBinding(d.k.d_2 bindingComponent, View root) {
        // With a size of 1 and no id map, slot 0 is the root, and the root is the PhotoView
        // itself.
        super(bindingComponent, root, 0, (PhotoView)ViewDataBinding.a(bindingComponent, root, 1, null)[0]);
        this.photoView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.e();
    }

    // Runs the pending bindings.
    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean c() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Invalidates all bindings and requests a rebind.
    public void e() {
        synchronized(this) {
            // Sets the single "rebind all" bit. a() has nothing to compute, so it just clears it.
            this.mDirtyFlags = 2L;
        }

        this.d();
    }
}

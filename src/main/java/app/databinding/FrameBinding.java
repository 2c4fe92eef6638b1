package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import d.k.DataBindingComponent;

/**
 * Binding for a bare FrameLayout layout with no id-mapped children.
 */
public class FrameBinding extends FrameBaseBinding {
    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1;

    // Maps the views once and passes the resulting array on.
    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // With a null id map, only the root lands in the single slot.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root, so it must be a FrameLayout or the cast fails.
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        root.setTag(R$id.dataBinding, this);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // One flag bit stands for a full rebind of this layout.
            mDirtyFlags = 0x1L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public void a() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

}

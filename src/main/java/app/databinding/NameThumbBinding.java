package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

/**
 * Has no bound variables, so a() only clears the flags. Bit 0x1 exists solely to force the first
 * pass.
 */
public class NameThumbBinding extends TextImageBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout frame;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.name, 1);
        VIEW_IDS.put(R.id.thumb, 2);
    }

    /**
     * Slot 0 is the root frame and slots 1 and 2 are the ids in VIEW_IDS, so the array size of 3
     * must cover the highest slot.
     */
    public NameThumbBinding(d.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, VIEW_IDS));
    }

    private NameThumbBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        d();
    }
}

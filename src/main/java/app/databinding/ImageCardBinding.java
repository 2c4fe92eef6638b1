package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

import d.k.d_2;

/**
 * Binding for an image tile card. Four views are mapped by id, and the root FrameLayout is at
 * index 0.
 */
public class ImageCardBinding extends GridTileBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainFrame, 1);
        // Two ids come from another library's R class. They must resolve to the same values as the
        // ids in this layout, or those views are not found.
        sViewsWithIds.put(com.karumi.dexter.R.id.image, 2);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    // views
    public final FrameLayout rootLayout;

    public ImageCardBinding(d_2 bindingComponent, View root) {
        // The size is 5: the root at 0 and indices 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sViewsWithIds));
    }

    private ImageCardBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RoundedImageView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the full refresh flag, because this layout has no variables.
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
            // Nothing is bound, so handling an update only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

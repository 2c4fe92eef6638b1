/*
 * Binds an image card layout with no data expressions: it locates five views, passes four typed
 * ones (a content text, a rounded image, a card and a title) to the parent and keeps the root
 * FrameLayout. The constructor tags the root with this binding and marks it dirty. executeBindings
 * only clears the flags, so the views keep their inflated content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;

public class ImageCardBinding extends GridTileBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainFrame, 1);
        sViewsWithIds.put(com.karumi.dexter.R.id.image, 2);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    // views
    public final FrameLayout rootLayout;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root and 1 to 4 come from the id table. If a view is
        // absent its slot is null, and the casts below pass that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RoundedImageView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding tag, where
        // DataBindingUtil.getBinding finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this path.
        return false;
    }
}

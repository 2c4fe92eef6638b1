/*
 * Binds a card layout to a DynamicDetailModel_Save item and writes its title into nameText; the
 * other views are only located and passed to the parent. setDetail and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, and it refreshes the title when either bit was set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import androidx.databinding.DataBindingComponent;

public class DynamicDetailBinding extends CardPostItemBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainCard, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.detailBtn, 4);
    }

    // views
    public final FrameLayout rootLayout;

    public DynamicDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DynamicDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (MaterialCardView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers have already set mDirtyFlags to all ones, and this call replaces that
        // value with 0x2 so the first pass refreshes the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setDetail(DynamicDetailModel_Save Detail) {
        this.model = Detail;
        synchronized (this) {
            // Bit 0x1 marks the detail variable as changed, and the OR keeps a pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setDetail that arrives mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicDetailModel_Save detail = model;
        java.lang.String detailTitle = null;

        // Mask 0x3 covers both bits, so the title is re-read after setDetail (0x1) or
        // invalidateAll (0x2). A null detail leaves detailTitle null, and that null is then
        // written to nameText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, detailTitle);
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
        return false;
    }
}

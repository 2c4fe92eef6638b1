package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import d.k.d_2;

/**
 * Binding for a card that shows the title of a DynamicDetailModel_Save. Index 0 is the root, 1 is
 * nameText and 2 to 4 are mapped by id.
 */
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

    public DynamicDetailBinding(d_2 bindingComponent, View root) {
        // The size is 5: the root at 0, nameText at 1 (no id entry, so it is not in the map) and
        // indices 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sViewsWithIds));
    }

    private DynamicDetailBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (MaterialCardView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameText is written by a(), so its layout tag is cleared like the root's.
        this.nameText.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale. Bit 0x1 is kept for the detail variable.
            mDirtyFlags = 0x2L;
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
    public void setDetail(DynamicDetailModel_Save Detail) {
        // The field is set before the flag so that a() reads the new value once it sees bit 0x1.
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.d();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setDetail call made during the
            // update marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicDetailModel_Save detail = mDetail;
        java.lang.String detailTitle = null;

        // Either a detail change (0x1) or a full invalidate (0x2) refreshes the title. A null
        // detail leaves detailTitle null, and that null is written to nameText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            d.b.a.m_2.i_2.a(this.nameText, detailTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

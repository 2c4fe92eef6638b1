package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;

import app.ui.click.ItemClickListener;

/**
 * Binds a row to a DynamicModel_Save, shows its name in tagText and forwards card taps to the
 * callback with the current model.
 */
public class DynamicItemBinding extends RowRoadmapTagBinding implements ItemClickListener.ClickCallback {

    // views
    public final FrameLayout rootLayout;
    public final MaterialCardView cardView;
    // listeners
    public final android.view.View.OnClickListener clickListener;
    // 0x1: model changed, 0x2: callback changed, 0x4: full rebind requested
    public long dirtyFlags = -1L;

    public DynamicItemBinding(d.k.d_2 bindingComponent, View root) {
        // No id table is passed here, so the three slots (0 root, 1 card, 2 text) come from their
        // index only.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, null));
    }

    private DynamicItemBinding(d.k.d_2 bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.tagText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener id 1 is what onItemClicked receives as position; there is only one listener
        // here, so that id is never checked.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(DynamicModel_Save model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(18);
        super.d();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        d();
    }

    @Override
    public void setCallback(DynamicCallback callback) {
        this.callback = callback;
        synchronized (this) {
            // The callback flag 0x2 is not tested in a(): onItemClicked reads the field itself at
            // click time, so no rebind step needs it.
            dirtyFlags |= 0x2L;
        }
        a(61);
        super.d();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicModel_Save model = this.model;
        String modelName = null;

        // 0x5 is model change (0x1) plus full rebind (0x4); a null model leaves modelName null,
        // and tagText then receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                modelName = model.getName();
            }
        }
        // The click listener is attached only on a full rebind, because it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            d.b.a.m_2.i_2.a(this.tagText, modelName);
        }
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        DynamicModel_Save model = this.model;
        boolean callbackJavaLangObjectNull = false;
        DynamicCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        // Without a callback a tap does nothing; with one, the model is passed even when it is
        // null.
        if (callbackJavaLangObjectNull) {

            callback.onReceive(model);
        }
    }
}

/*
 * Connects a toolbar-plus-list layout to the ListCardBinding base and, unlike the other bindings
 * here, renders one value itself. mapBindings gathers nine slots, and the constructor casts them
 * into the superclass, clears the tags on the root frame and textOne, and calls invalidateAll. Its
 * 0x2 bit makes executeBindings fill textOne with a formatted string resource. setViewModel
 * ignores its argument, so that text is the only binding output.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarRecyclerBindingImpl extends ListCardBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 0 and 1 have no id entry; mapBindings fills them from layout tags, with the root
        // frame at 0 and a TextView at 1.
        VIEW_IDS.put(R.id.toolbarFrame, 2);
        VIEW_IDS.put(R.id.pageTitle, 3);
        VIEW_IDS.put(R.id.backBtn, 4);
        VIEW_IDS.put(R.id.helpBtn, 5);
        VIEW_IDS.put(R.id.mainFrame, 6);
        VIEW_IDS.put(R.id.recycler, 7);
        VIEW_IDS.put(R.id.loader, 8);
    }
    public final FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (ProgressView) bindings[8]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (CardView) bindings[2]
            );
        this.textOne.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then works outside it. An invalidateAll
        // arriving meanwhile sets its bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 triggers work. Trace: the constructor's invalidateAll stores 0x2, the
        // rebind copies 0x2, and 0x2 & 0x2 is non-zero, so textOne is set.
        if ((dirtyFlags & 0x2L) != 0) {
            // The message is formatted with the base_app_name string as its argument, and both
            // strings are read from textOne's resources.
            TextViewBindingAdapter.setText(this.textOne, this.textOne.getResources().getString(R.string.emptyFavTextMessage, this.textOne.getResources().getString(R.string.base_app_name)));
        }
    }

    @Override
    public void setViewModel(com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel viewModel) {
        // The layout binds nothing from the view model.
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a tappable card that shows a model's name and hands the model to a callback when the card
 * is tapped. setModel and setCallback store their value in the superclass fields, raise a dirty
 * bit and schedule a rebind. executeBindings takes and clears the bits, writes the name when a
 * model change or a full rebind is pending, and attaches the click listener only on a full rebind.
 * onItemClicked reads the model and callback at click time, so a callback change needs no view
 * update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;

import app.ui.click.ItemClickListener;

public class DynamicItemBinding extends RowRoadmapTagBinding implements ItemClickListener.ClickCallback {

    // views
    public final FrameLayout rootLayout;
    public final MaterialCardView cardView;
    // listeners
    public final android.view.View.OnClickListener clickListener;
    // 0x1: model changed, 0x2: callback changed, 0x4: full rebind requested
    public long dirtyFlags = -1L;

    public DynamicItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots, indexed by binding tag: 0 is the root FrameLayout, 1 the card and
        // 2 the name TextView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DynamicItemBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.name.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is created once and reused; the card receives it during the first
        // full-rebind pass.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(DynamicModel_Save model) {
        this.mModel = model;
        synchronized (this) {
            // Setting the bit under the lock keeps it from racing with executeBindings, which
            // clears the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        requestRebind();
    }

    @Override
    public void setCallback(DynamicCallback callback) {
        this.mCallback = callback;
        synchronized (this) {
            // Only 0x2 is raised here. executeBindings tests 0x5 and 0x4, so a callback change
            // alone updates no view and the pass only clears the flags.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicModel_Save model = this.mModel;
        String modelName = null;

        // 0x5 covers a model change (0x1) and a full rebind (0x4). For example, after construction
        // plus setModel the flags are 0x5, so the name is read; a null model leaves modelName
        // null, and null is written to the text.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.name, modelName);
        }
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        DynamicModel_Save model = this.mModel;
        boolean callbackJavaLangObjectNull = false;
        DynamicCallback callback = this.mCallback;

        // A null callback drops the click; a null model is still passed to a non-null callback.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onReceive(model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

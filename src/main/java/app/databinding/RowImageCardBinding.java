/*
 * Binds a card row of a rounded image, a title and a subtitle, and makes the card clickable
 * through an ItemClickListener that calls back into this binding. Views are found by tag alone,
 * since mapBindings gets no id map. invalidateAll sets bit 2. executeBindings then clears the
 * image and both texts, passes false to showHide for the subtitle and sets the card's click
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

import app.ui.click.ItemClickListener;

public class RowImageCardBinding extends RoundedImageBinding implements ItemClickListener.ClickCallback {
    /**
     * Built once in the constructor and attached to the card on each pass that sees bit 2.
     */
    public final View.OnClickListener clickListener;
    public final CardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;
    
    /**
     * Bit 2 marks a full invalidation. executeBindings also tests bit 0 in its reset branch.
     */
    public long dirtyFlags;
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidation arriving mid-pass schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 5 covers bits 0 and 2, so this reset also runs on every invalidateAll, which sets
        // 4.
        if ((dirtyFlags & 0x5) != 0x0) {
            CustomBindingAdapter.setImageUrlFader(this.image, null);
            TextViewBindingAdapter.setText(this.titleView, (CharSequence) null);
            // The subtitle's showHide call always gets false here, whatever was bound before.
            CustomBindingAdapter.showHide(this.subtitleView, false);
            TextViewBindingAdapter.setText(this.subtitleView, (CharSequence) null);
        }
        // The click listener is attached only on a full invalidation
        if ((dirtyFlags & 0x4) != 0x0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Setting 4 satisfies both tests in executeBindings, so one pass resets the views and
            // attaches the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public final void onItemClicked(final int adapterPosition, final View view) {
    }
    
    public RowImageCardBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // With a null id map, all four views must carry binding tags to land in slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    
    private RowImageCardBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The image in slot 1 is the only view the superclass receives; card, title and subtitle
        // are kept in this class.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1]);
        this.dirtyFlags = -1;
        super.image.setTag((Object) null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // The listener is built after the views and before invalidateAll, since the first
        // executeBindings attaches it to the card; 1 is the id passed back to the callback.
        this.clickListener = new ItemClickListener((ItemClickListener.ClickCallback)this, 1);
        this.invalidateAll();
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

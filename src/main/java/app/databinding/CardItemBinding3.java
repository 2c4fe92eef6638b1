/*
 * Binds a card inside a frame that also holds a title text. The first pass attaches a click
 * listener to the card and empties the title. invalidateAll sets bit 4, and executeBindings tests
 * mask 5, so only bit 4 or bit 1 reaches the views. The card's listener carries flag 1, and that
 * case in onItemClicked takes no action.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class CardItemBinding3 extends CardBinding implements ItemClickListener.ClickCallback {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    public long pendingFlags = -1L;
    public final FrameLayout titleFrame;

    public final TextView titleText;

    public final View.OnClickListener clickListener;
    public CardItemBinding3(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so all three views are found by tag: slot 0 is the frame, 1 the card
        // and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and shared by the super call and the fields.
    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1]);
        this.card.setTag(null);
        this.titleFrame = (FrameLayout) bindings[0];
        this.titleFrame.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass has a listener to attach.
        clickListener = new ItemClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Mask 5 covers bits 1 and 4. Either bit empties the title, but only bit 4, set by
        // invalidateAll, attaches the listener.
        if ((dirtyFlags & 5L) != 0) {
            if ((dirtyFlags & 4L) != 0) {
                this.card.setOnClickListener(clickListener);
            }
            // Passing a null CharSequence empties the title on each such pass.
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) null);
        }
    }

    //---------------------------------------------
    //------------ Handle Listener ----------------
    //---------------------------------------------

    @Override
    public final void onItemClicked(int flag, View view) {
        // The card click has no action bound to it.
        switch (flag) {
            case 1:

                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no observed field causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }
}

/*
 * Binds a rounded card item with an avatar image, a title and a subtitle, and wires a click
 * listener to the card. Views are found by tag alone, since no id map is passed to mapBindings.
 * Unlike the other binding classes alongside it, executeBindings does real work: it reads and
 * clears the dirty bits under the lock, then, for the bits that were set, resets the image and
 * texts and attaches clickListener. The class also serves as the ItemClickListener callback.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

import app.ui.click.ItemClickListener;

public class RoundedItemBinding extends RoundedCardBinding implements ItemClickListener.ClickCallback {

    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // dirty flags
    public long mDirtyFlags = -1L;


    public RoundedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map, slots 1 to 4 are filled only from views tagged for binding; 5 covers
        // them plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private RoundedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base as the avatar image and slot 1 as the card. The base exposes
        // them as avatarImage and cardView, whose tags are cleared next.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (MaterialCardView) bindings[1]);
        this.avatarImage.setTag(null);
        this.cardView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Called after clickListener is assigned, because the rebind it schedules attaches that
        // listener to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit that attaches the click listener. It also falls inside the 0x5 mask,
            // so a full invalidation resets the views too.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and then clears under the lock, so an invalidation that arrives while views
            // are being updated sets fresh bits and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs when bit 0x1 or 0x4 is set. After invalidateAll, 0x4 & 0x5 = 0x4, so the avatar
        // gets a null URL, both texts get null, and showHide receives false for the subtitle.
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBindingAdapter.setImageUrlFader(this.avatarImage, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            CustomBindingAdapter.showHide(this.subtitleText, false);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
        // Only bit 0x4 passes this test; 0x1 alone updates the views but leaves the listener as it
        // is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}

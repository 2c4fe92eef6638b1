/*
 * Binds a card row with a rounded thumbnail, an action button and three texts, and tracks pending
 * work in a dirty-flag bit mask guarded by the object's lock. The constructor maps the six tagged
 * views and calls invalidateAll, which sets the full-rebind bit and schedules a pass.
 * executeBindings then takes and clears the flags, resets the texts to null and attaches two click
 * listeners that report back through onItemClicked.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;

import app.ui.click.ItemClickListener;

public class ButtonCardBinding extends ButtonThumbBaseBinding implements ItemClickListener.ClickCallback {

    // 0x8: full rebind requested
    public long dirtyFlags = -1L;
    // views
    public final CardView cardView;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView descriptionText;
    // listeners
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has six slots, indexed by each view's binding tag: 0 is the card, 1 the
        // thumbnail, 2 to 4 the name, price and description texts, and 5 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ButtonCardBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (RoundedImageView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.thumbnailImage.setTag(null);
        // Registers this binding on the root view so that the view can later be mapped back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener sends clicks to this binding as its callback; 1 is given to the
        // thumbnail's listener and 2 to the button's.
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        // Replaces the -1 initial value with the full-rebind bit alone and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps any bits set by another
            // thread during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xa is the full-rebind bit 0x8 plus bit 0x2; after invalidateAll the flags are 0x8, and
        // 0x8 & 0xa = 0x8, so the texts are cleared.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, (CharSequence) (null));
            TextViewBindingAdapter.setText(this.priceText, (CharSequence) (null));
            TextViewBindingAdapter.setText(this.descriptionText, (CharSequence) (null));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.secondClickListener);
            this.thumbnailImage.setOnClickListener(this.firstClickListener);
        }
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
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

/*
 * Binds a post-card row whose two text views show the short description and name of a
 * DynamicModel_Save item. setItem stores the item, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either was set, copies the item's fields into the texts. viewIdMap covers the card and the
 * button; the two texts fill slots 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicModel_Save;

public class CardPostBindingImpl extends CardCategoryRowBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // mainCard and detailBtn take slots 3 and 4; slots 0 to 2 hold the root and the two bound
        // texts.
        viewIdMap.put(R.id.mainCard, 3);
        viewIdMap.put(R.id.detailBtn, 4);
    }

    public long dirtyFlags;
    public final FrameLayout rootFrame;

    public CardPostBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private CardPostBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[4], (MaterialCardView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the layout tags on the two bound texts and the root frame.
        this.titleText.setTag((Object) null);
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable final DynamicModel_Save item) {
        // The item is stored before the flag is raised, so the scheduled executeBindings reads
        // this item.
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // ViewDataBinding is a BaseObservable, so this reports the change to any registered
        // property callbacks.
        this.notifyPropertyChanged(18);
        // Schedules executeBindings; several setItem calls before it runs lead to one pass with
        // the last item.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, so a pending 0x1 is dropped; executeBindings
            // treats both bits alike, so the texts still refresh.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a setItem during the view updates
        // raises a new flag and another rebind.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String shortDescription = null;
        final DynamicModel_Save item = this.mItem;
        String name = null;
        // Example: right after construction the flags are 2, n is 2 and, with no item yet, both
        // texts get null. A later setItem makes them 1 (or 3 if the first pass has not run) and
        // both texts take the item's values.
        final long n = dirtyFlags & 0x3L;
        // With a null item both strings stay null, so the texts are cleared, not skipped.
        if (n != 0L && item != null) {
            shortDescription = item.getShort_description();
            name = item.getName();
        }
        if (n != 0L) {
            // titleText receives the short description and subtitleText the name.
            TextViewBindingAdapter.setText(this.titleText, shortDescription);
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so the item can be set only through setItem.
        return false;
    }
}

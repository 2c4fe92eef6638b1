/*
 * Concrete binding that fills FavoritesBaseBinding from a nine-slot mapBindings array and has one
 * binding expression, the pageTitle text. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, and if that bit was set it writes a formatted
 * message string into pageTitle. No variables or observable fields are bound, so the text depends
 * only on resources.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.fenrezo.pricing.R;

public class FavoritesBinding extends FavoritesBaseBinding  {

    /**
     * Ids map to slots 2 through 8. Slot 0 is the root, and slot 1, which has no id entry, is the
     * pageTitle view passed to the base constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarFrame, 2);
        sViewsWithIds.put(R.id.pageTitle, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.helpBtn, 5);
        sViewsWithIds.put(R.id.mainFrame, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.loader, 8);
    }
    public final android.widget.FrameLayout rootFrame;

    /**
     * Starts at -1, so bit 0x1 is already set; the constructor's invalidateAll then sets it to
     * exactly 0x1.
     */
    public long dirtyFlags = -1;

    public FavoritesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.rey.material.widget.ProgressView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.pageTitle.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, then does the view work outside it. An
        // invalidateAll that arrives after the copy sets the flags again and requests another
        // pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            android.widget.TextView viewPageTitleAndroidRStringEmptyFavTextMessageViewStringContentAndTva = this.pageTitle;
            // Formats R.string.emptyFavTextMessage with R.string.base_app_name as its argument and
            // sets the result through TextViewBindingAdapter.
            TextViewBindingAdapter.setText(viewPageTitleAndroidRStringEmptyFavTextMessageViewStringContentAndTva, viewPageTitleAndroidRStringEmptyFavTextMessageViewStringContentAndTva.getResources().getString(R.string.emptyFavTextMessage, this.pageTitle.getResources().getString(R.string.base_app_name)));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

/*
 * Binds a banner layout. The constructor collects its views through mapBindings, passes six of
 * them to the ShopBannerRowBinding base and keeps the root FrameLayout itself. No variables or
 * observable fields are bound, so the dirty flag does only one job: invalidateAll marks the
 * binding stale, executeBindings clears it, and hasPendingBindings reports whether that clear is
 * still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.fenrezo.pricing.R;

public class BannerBinding extends ShopBannerRowBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // Each value is a slot in the array that mapBindings returns; slot 0 is kept for the root
        // view, so the ids take slots 1 through 6.
        sViewIdMap.put(R.id.mainBannerFrame, 1);
        sViewIdMap.put(R.id.bannerImage, 2);
        sViewIdMap.put(R.id.gradient, 3);
        sViewIdMap.put(R.id.bannerText, 4);
        sViewIdMap.put(R.id.offCard, 5);
        sViewIdMap.put(R.id.offText, 6);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;
    // dirty flags
    public long mDirtyFlags = -1L;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slot 0 plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the map above: bannerImage maps to 2, so bindings[2] is cast to
        // ImageView and passed first. A layout whose view types differ from these casts fails here
        // with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (View) bindings[3],
                (CardView) bindings[1], (FrameLayout) bindings[5], (TextView) bindings[6]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

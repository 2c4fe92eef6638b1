/*
 * Binds a map overlay layout with a location card, a loading indicator and a filter panel. The
 * constructor maps eight slots, gives seven views to ProgressCardBinding and keeps slot 0 as
 * rootFrame. The stale marker here is bit 0x2 rather than 0x1. Because hasPendingBindings tests
 * for any non-zero value and executeBindings clears the whole long, the bit chosen does not change
 * how the cycle behaves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class MapFilterBinding extends ProgressCardBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // These ids fill slots 1 to 7; slot 0 is the root FrameLayout.
        sViewIdMap.put(R.id.mainFrame, 1);
        sViewIdMap.put(R.id.myLocation, 2);
        sViewIdMap.put(R.id.mapLoader, 3);
        sViewIdMap.put(R.id.filterFrameBtn, 4);
        sViewIdMap.put(R.id.moreBtn, 5);
        sViewIdMap.put(R.id.filterArrow, 6);
        sViewIdMap.put(R.id.filterLinear, 7);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;
    // dirty flags
    public long mDirtyFlags = -1L;

    public MapFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private MapFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // filterArrow (slot 6) is the first view argument and myLocation (slot 2), cast to
        // MaterialCardView, is the last. The base constructor's parameter order decides this
        // sequence.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (FrameLayout) bindings[4],
                (LinearLayout) bindings[7], (FrameLayout) bindings[1], (ProgressView) bindings[3],
                (ImageView) bindings[5], (MaterialCardView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Returns false for every id, which signals that the id names no variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}

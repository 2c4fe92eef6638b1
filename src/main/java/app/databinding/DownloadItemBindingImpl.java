/*
 * Binds the download row layout. It maps five views from the inflated root, then hands the four
 * views found by id and the card at index 0 to DownloadRowBinding. No variables are bound, so the
 * dirty flag only tracks whether a rebind is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

import androidx.databinding.DataBindingComponent;

public class DownloadItemBindingImpl extends DownloadRowBinding  {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, using sViewsWithIds to place views by id into slots
        // 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ProgressView) bindings[4], (TextView) bindings[3], (MaterialButton) bindings[1], (MaterialCardView) bindings[0]);
        // The card is the one mapped view without an id entry, so its tag is cleared after
        // mapping.
        this.card.setTag(null);
        // Lets the base class find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fileActionBtn, 1);
        sViewsWithIds.put(R.id.dlFrame, 2);
        sViewsWithIds.put(R.id.dlText, 3);
        sViewsWithIds.put(R.id.dlLoader, 4);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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

/*
 * Binds a download card row that has no variables: mapBindings finds the MaterialCardView root at
 * slot 0 and five child views by id; the children go to the superclass and the card stays here.
 * Because nothing is bound, executeBindings only clears the dirty flags, and bit 0x1 from
 * invalidateAll just marks the first pass as pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.R;

public class DownloadCardBinding extends DynamicImageRowBinding  {

    /**
     * Maps the child view ids to slots 1 to 5; slot 0, the card root, is not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MaterialCardView card;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.dlFrame, 2);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.dlLogo, 3);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.dlText, 4);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.dlLoader, 5);
    }

    public DownloadCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private DownloadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (com.rey.material.widget.ProgressView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the card's tag, then the next line registers this binding on the root so it can
        // be fetched back from the view.
        this.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable field is registered (local field count 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

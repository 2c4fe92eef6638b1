/*
 * Binds the voice item layout to VideoRowBinding. It maps seven views from the root, passes six of
 * them to the base class, and keeps the root card itself. No variables are bound, so the dirty
 * flag only records a pending rebind, and executeBindings just clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class VoiceItemBindingImpl extends VideoRowBinding  {
    public long dirtyFlags = -1L;
    /**
     * The root MaterialCardView at slot 0, kept here because the base constructor takes only the
     * six inner views.
     */
    public final MaterialCardView cardView;

    public VoiceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 6 hold thumb, playBtn, dlFrame, dlLogo, dlText and dlLoader, placed by id
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private VoiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 3, 6, 4, 5, 2 and 1 in that order, so its parameters
        // follow that order rather than the slot order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ProgressView) bindings[6], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[1]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Registers this binding on the root so the base class can look it up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.playBtn, 2);
        sViewsWithIds.put(R.id.dlFrame, 3);
        sViewsWithIds.put(R.id.dlLogo, 4);
        sViewsWithIds.put(R.id.dlText, 5);
        sViewsWithIds.put(R.id.dlLoader, 6);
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
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

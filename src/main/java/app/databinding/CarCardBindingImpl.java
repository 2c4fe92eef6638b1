/*
 * Builds the car card binding. mapBindings finds twelve views by ID, the private constructor
 * passes eleven of them to CarCardBinding and keeps the root FrameLayout in carFrame, and the root
 * is tagged with this binding. The layout binds no data, so executeBindings writes no view and
 * dirtyFlags only tracks whether a bind is pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public class CarCardBindingImpl extends CarCardBinding {

    /**
     * Pending-bind bits, always read and written under synchronized(this).
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is not listed and holds the root; slot 5 is the pelak frame, and slots 6 to 10
        // are the pelak views inside it, with slot 8 the only image among them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mainCard, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.company, 3);
        viewIds.put(R.id.year, 4);
        viewIds.put(R.id.pelakFrame, 5);
        viewIds.put(R.id.pelak1, 6);
        viewIds.put(R.id.pelak2, 7);
        viewIds.put(R.id.pelak2Image, 8);
        viewIds.put(R.id.pelak3, 9);
        viewIds.put(R.id.pelak4, 10);
        viewIds.put(R.id.recycler, 11);
    }

    @NonNull
    public final FrameLayout carFrame;

    public CarCardBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // 12 is the array length, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private CarCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: slot 3 (company) is first, slot 4 (year) is last, and
        // slot 5 goes in ninth as a FrameLayout.
        super(bindingComponent, root, 0, 
(TextView) bindings[3],
(MaterialCardView) bindings[1],
(TextView) bindings[2],
(TextView) bindings[6],
(TextView) bindings[7],
(ImageView) bindings[8],
(TextView) bindings[9],
(TextView) bindings[10],
(FrameLayout) bindings[5],
(RecyclerView) bindings[11],
(TextView) bindings[4]);
        this.dirtyFlags = -1;
        // Slot 0, the root of the mapped tree, is kept here rather than passed up.
        this.carFrame = (FrameLayout) bindings[0];
        this.carFrame.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 from construction with 0x1 before scheduling the bind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }
}

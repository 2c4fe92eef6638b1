/*
 * Builds the add-image binding from an inflated view tree. mapBindings collects the views into a
 * seven-slot array by ID, the private constructor casts each slot and passes it up, and the root
 * is tagged with this binding. No variables or observable fields are bound, so dirtyFlags is the
 * only state: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * just clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class AddImageBindingImpl extends AddImageBinding {

    /**
     * Pending-bind bits, guarded by synchronized(this); any non-zero value means a bind has been
     * requested and not yet run.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Key is a view ID, value is its slot in the mapped array; slots 0 and 1 are not listed
        // here, and the constructor uses them for the root layout and the frame.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.messageLayout, 2);
        viewIds.put(R.id.pageTitle, 3);
        viewIds.put(R.id.addImage, 4);
        viewIds.put(R.id.bagHelp, 5);
        viewIds.put(R.id.addImageRecycler, 6);
    }

    @NonNull
    public final FrameLayout viewsFrame;

    public AddImageBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private AddImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 (addImage)
        // becomes addImageButton, slot 2 (messageLayout) becomes divider, and slot 0 becomes
        // addImageLayout.
        super(bindingComponent, root, 0, 
(ImageView) bindings[4],
(RecyclerView) bindings[6],
(ImageView) bindings[5],
(LinearLayout) bindings[0],
(View) bindings[2],
(TextView) bindings[3]);
        // All bits are set during construction; invalidateAll below replaces this with 0x2.
        this.dirtyFlags = -1;
        // The tags of the mapped layout and frame are cleared once the views are in hand.
        this.addImageLayout.setTag(null);
        this.viewsFrame = (FrameLayout) bindings[1];
        this.viewsFrame.setTag(null);
        // Registering this binding on the root under the library's dataBinding key lets
        // DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so any earlier bits are dropped before requestRebind schedules
            // the bind.
            dirtyFlags = 0x2L;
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
            // No view is written; once cleared, hasPendingBindings reports false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}

/*
 * Binds a reminder list screen: a title bar with back, add, help and delete buttons, a recycler
 * and a loader. mapBindings fills ten slots, 0 and 1 by tag and 2 to 9 by id. The private
 * constructor hands slots 2 to 9 to the superclass and keeps 0 and 1 itself. Each rebind only
 * clears dirtyFlags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class ReminderListBinding extends ListProgressBinding {
    public static final SparseIntArray viewIds;
    /**
     * Holds slot 0. The view whose id is messageLayout lands in slot 2 instead and is passed to
     * the superclass as a plain View.
     */
    public final LinearLayout messageLayout;
    public final FrameLayout titleFrame;
    
    public long dirtyFlags;
    
    public ReminderListBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Ten slots, one past viewIds' highest index of 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    
    private ReminderListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 9 is the ProgressView loader and slot 8 the RecyclerView; the superclass takes both
        // in its own parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[7], (ProgressView) bindings[9], (View) bindings[2], (RecyclerView) bindings[8], (ImageView) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag((Object) null);
        // The title frame in slot 1 is tag-mapped like slot 0, so its tag is cleared too.
        this.titleFrame = (FrameLayout) bindings[1];
        this.titleFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-invalidation flag here, and executeBindings clears it along with
            // any other bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.messageLayout, 2);
        ReminderListBinding.viewIds.put(com.karumi.dexter.R.id.title, 3);
        ReminderListBinding.viewIds.put(R.id.backBtn, 4);
        ReminderListBinding.viewIds.put(R.id.addReminderBtn, 5);
        ReminderListBinding.viewIds.put(R.id.remindHelpBtn, 6);
        ReminderListBinding.viewIds.put(R.id.deleteBtn, 7);
        ReminderListBinding.viewIds.put(R.id.recycler, 8);
        ReminderListBinding.viewIds.put(R.id.loader, 9);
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

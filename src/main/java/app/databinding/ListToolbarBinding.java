/*
 * Binds a list screen with no variables. The screen has a toolbar card with a title and back,
 * print and search buttons, plus a recycler and an empty-list message. Eight slots are mapped
 * once, slot 0 (the root layout) by tag and 1 to 7 by id, and each rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class ListToolbarBinding extends RecyclerCardBinding {
    public static final SparseIntArray viewIds;
    public final LinearLayout rootLayout;
    
    public long dirtyFlags;
    
    public ListToolbarBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Eight slots, one past viewIds' highest index of 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    
    private ListToolbarBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The superclass receives slots 1 to 7 in its own parameter order, starting with the back
        // button from slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[6], (ImageView) bindings[5], (CardView) bindings[1]);
        this.dirtyFlags = -1;
        // The root LinearLayout sits in slot 0 and is kept in this class instead of being passed
        // to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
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
            // This class uses bit 1 as its full-invalidation flag. executeBindings clears every
            // bit whichever one is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbarFrame, 1);
        ListToolbarBinding.viewIds.put(R.id.pageTitle, 2);
        ListToolbarBinding.viewIds.put(R.id.backBtn, 3);
        ListToolbarBinding.viewIds.put(R.id.printBtn, 4);
        ListToolbarBinding.viewIds.put(R.id.searchBtn, 5);
        ListToolbarBinding.viewIds.put(R.id.recycler, 6);
        ListToolbarBinding.viewIds.put(R.id.emptyMsgTV, 7);
    }

    /**
     * No fields are observed, so no field change reaches a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

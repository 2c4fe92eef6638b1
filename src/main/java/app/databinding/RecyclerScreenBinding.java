/*
 * Maps five slots through mapBindings and passes them to RecyclerScreenBaseBinding. Slot 0, the
 * root frame, goes straight into the inherited rootFrame, so this class keeps no root field of its
 * own. The title id is read from a different R class than the other three ids. There are no
 * variables or observed fields, so the rebind cycle only sets and clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class RecyclerScreenBinding extends RecyclerScreenBaseBinding {
    /**
     * Four ids fill slots 1 to 4; the size of 5 leaves slot 0 for the root frame.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; invalidateAll in the constructor overwrites the initial
     * -1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.loader, 4);
    }

    // Maps the views once and passes the resulting array on.
    public RecyclerScreenBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the base's rootFrame and slot 2 as the title text; the order is
        // backBtn 1, loader 4, frame 0, recycler 3, title 2.
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (ProgressView)bindings[4]
                , (FrameLayout)bindings[0]
                , (RecyclerView)bindings[3]
                , (TextView)bindings[2]);
        // Uses the inherited rootFrame, which the base constructor has already set from slot 0, so
        // this line must stay after super.
        this.rootFrame.setTag((Object)null);
        // Tags the root view with this binding under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-dirty value; executeBindings() resets it to zero.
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
  public void executeBindings() {
    synchronized (this) {
      // With no variables, the rebind only clears the flag.
      mDirtyFlags = 0x0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no field is observed.
        return false;
    }
}

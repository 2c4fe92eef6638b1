/*
 * Finds fifteen slots through mapBindings. The static table covers slots 2 to 14, and the
 * constructor reads slot 0 as the base's swipeLayout and slot 1 as rootLayout. The view with id
 * swipeLayout, slot 8, is passed as swipeContainer, so the field and the id of that name refer to
 * different views. There are no variables or observed fields; invalidateAll raises the dirty flag
 * and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class SearchScreenBinding extends SearchScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    static {
        // Entries start at slot 2; slots 0 and 1 are not in the table and are read by the
        // constructor as a frame and a constraint layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.dayLinear, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.searchBtn, 6);
        sViewsWithIds.put(R.id.moreBtn, 7);
        sViewsWithIds.put(R.id.swipeLayout, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.mainLinear, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.materialSearchView, 12);
        sViewsWithIds.put(R.id.searchRecycler, 13);
        sViewsWithIds.put(R.id.notFountText, 14);
    }

    // Maps the views once and passes the resulting array on.
    public SearchScreenBinding(DataBindingComponent bindingComponent,
            View root) {
        // 15 is one above the highest slot, 14 (notFountText).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base's parameters: backBtn 5, dayLinear 4, loader 11, mainLinear
        // 10, materialSearchView 12, messageLayout 2, moreBtn 7, notFountText 14, refreshLayout 9,
        // searchBtn 6, searchRecycler 13, then slot 0 as swipeLayout, slot 8 as swipeContainer and
        // toolbar 3.
        super(bindingComponent, root, 0
                , (ImageView)bindings[5]
                , (LinearLayout)bindings[4]
                , (ProgressView)bindings[11]
                , (LinearLayout)bindings[10]
                , (MaterialSearchView)bindings[12]
                , (View)bindings[2]
                , (ImageView)bindings[7]
                , (TextView)bindings[14]
                , (ScrollView)bindings[9]
                , (MaterialButton)bindings[6]
                , (RecyclerView)bindings[13]
                , (FrameLayout)bindings[0]
                , (FrameLayout)bindings[8]
                , (CardView)bindings[3]);
        // The outer layout sits in slot 1, not slot 0 as in this package's other bindings.
        this.rootLayout = (ConstraintLayout)bindings[1];
        this.rootLayout.setTag((Object)null);
        // Clears the tag on slot 0, the frame the base stored as swipeLayout.
        this.swipeLayout.setTag((Object)null);
        // Tags the root view with this binding under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole flag with 0x2; any nonzero value makes hasPendingBindings return
            // true.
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
        // Returns false for every change, as no field is observed.
        return false;
    }
}

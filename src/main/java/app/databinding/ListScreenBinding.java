/*
 * Concrete binding for a list screen with a company logo image, a company name text and a
 * RecyclerView. These are passed to RowVpriceBinding, and the root constraint layout is kept here.
 * The bind pass writes nothing to the views, so the cycle only records whether the first pass has
 * happened.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class ListScreenBinding extends RowVpriceBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the three views to slots 1 to 3 by id. Slot 0 is the root layout.
    sViewsWithIds.put(R.id.companyLogo, 1);
    sViewsWithIds.put(R.id.companyName, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
    // Collects 4 slots, the root plus the three mapped views, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold an ImageView, slot 2 a TextView and slot 3 a RecyclerView, or the casts
    // fail during construction.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass. The RecyclerView's contents are not touched here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // The constructor calls this, so a bind stays pending until the first executeBindings.
      mDirtyFlags = 1;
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

/*
 * Concrete binding for a receipt screen that writes nothing to its views during a bind. It finds
 * the toolbar card, the page title, the back button and three result text views, hands them to
 * ReceiptBindingBase2, and keeps the root linear layout. The dirty flag only records that the
 * initial bind is still pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ReceiptBinding2 extends ReceiptBindingBase2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Six id-mapped views fill slots 1 to 6. Slot 0 is the root.
    sViewsWithIds.put(R.id.toolbarFrame, 1);
    sViewsWithIds.put(R.id.pageTitle, 2);
    sViewsWithIds.put(R.id.backBtn, 3);
    sViewsWithIds.put(R.id.successPayText, 4);
    sViewsWithIds.put(R.id.rahgiriText, 5);
    sViewsWithIds.put(R.id.rahgiriPardakhtText, 6);
  }
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public ReceiptBinding2(DataBindingComponent bindingComponent, View root) {
    // Collects 7 slots, the root plus the six mapped ids, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private ReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is: back button, page title, rahgiriPardakhtText, rahgiriText,
    // successPayText, then the toolbar card. This is why the slot indices here are not in
    // ascending order.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (CardView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores the binding on the root view so it can be looked up from that view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings turns false after the first pass.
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
      // Sets the single pending bit and schedules a pass. The constructor calls this.
      mDirtyFlags = 1;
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

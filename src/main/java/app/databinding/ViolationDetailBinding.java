/*
 * Maps twelve slots through mapBindings: eleven text views found by id, plus slot 0 as rootLayout.
 * The eleven texts go to MultiTextBinding in its parameter order, which differs from the slot
 * order. There are no variables or observed fields, so invalidateAll sets the dirty flag to 0x1
 * and requests a rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public class ViolationDetailBinding extends MultiTextBinding {
    /**
     * Eleven ids fill slots 1 to 11; the size of 12 leaves slot 0 for the outer layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * Nonzero means pending; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountTV, 1);
        sViewsWithIds.put(R.id.typeTV, 2);
        sViewsWithIds.put(R.id.explainTV, 3);
        sViewsWithIds.put(R.id.violationCodeTV, 4);
        sViewsWithIds.put(R.id.serialTV, 5);
        sViewsWithIds.put(R.id.placeTV, 6);
        sViewsWithIds.put(R.id.cityTV, 7);
        sViewsWithIds.put(R.id.dateTV, 8);
        sViewsWithIds.put(R.id.paymentIdTV, 9);
        sViewsWithIds.put(R.id.billIdTV, 10);
        sViewsWithIds.put(R.id.rowTV, 11);
    }

    // Maps the views once and passes the resulting array on.
    public ViolationDetailBinding(DataBindingComponent bindingComponent, View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ViolationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are sorted by id name, not slot: amountTV 1, billIdTV 10, cityTV 7, dateTV 8,
        // explainTV 3, paymentIdTV 9, placeTV 6, rowTV 11, serialTV 5, typeTV 2, violationCodeTV
        // 4. Swapping two of them would still compile, since all are TextView, but would show each
        // value in the wrong place.
        super(bindingComponent, root, 0
                , (TextView)bindings[1]
                , (TextView)bindings[10]
                , (TextView)bindings[7]
                , (TextView)bindings[8]
                , (TextView)bindings[3]
                , (TextView)bindings[9]
                , (TextView)bindings[6]
                , (TextView)bindings[11]
                , (TextView)bindings[5]
                , (TextView)bindings[2]
                , (TextView)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Tags the root view with this binding under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the first rebind request comes after every field is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    // Clearing every flag means hasPendingBindings() returns false until invalidateAll runs again.
    synchronized (this) {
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

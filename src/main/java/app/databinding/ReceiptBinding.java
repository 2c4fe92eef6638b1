/*
 * Binds a receipt layout of twelve views: eleven go to ReceiptBindingBase, and the root
 * LinearLayout stays in rootLayout. With no variables or observed fields, a rebind makes no view
 * updates and only resets mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ReceiptBinding extends ReceiptBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 0, the only slot not listed in sViewsWithIds.
     */
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 is the root, and slots 1 to 11 are the ids in the static block.
        // mapBindings reads that table, so it must be filled before any instance is built, which
        // static initialization ensures.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine TextViews are told apart only by index, so swapping two of their indices here
        // or in the static block binds text to the wrong view without any error.
        super(bindingComponent, root, 0, (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[2], (LinearLayout)bindings[7], (TextView)bindings[1], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (ImageView)bindings[10]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Runs the pending bindings.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Invalidates all bindings and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // A non-zero mark that the next executeBindings clears.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.inquiryDate, 1);
        ids.put(R.id.barcode, 2);
        ids.put(R.id.lp55, 3);
        ids.put(R.id.lpAlphabet, 4);
        ids.put(R.id.lp555, 5);
        ids.put(R.id.lp11, 6);
        ids.put(R.id.contentLL, 7);
        ids.put(R.id.allAmountTV, 8);
        ids.put(R.id.allCountTV, 9);
        ids.put(R.id.qr, 10);
        ids.put(R.id.appNameTV, 11);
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

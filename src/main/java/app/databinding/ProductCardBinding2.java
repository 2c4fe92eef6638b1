/*
 * Binds a product card layout on top of StoreRowBinding. mapBindings gathers the root FrameLayout
 * and nine id-tagged views, the private constructor passes nine of them to the base by position
 * and keeps the root in mainFrame. It then clears the root's layout tag, registers this binding on
 * the root view and marks it dirty. There are no variables or observed fields, so each rebind only
 * clears dirtyFlags under the object's lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ProductCardBinding2 extends StoreRowBinding  {

    /**
     * Index 0 is reserved for the root frame, so the ids take indexes 1 to 9.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.listMainFrame, 1);
        viewIdMap.put(R.id.offCard, 2);
        viewIdMap.put(R.id.offText, 3);
        viewIdMap.put(R.id.listImage, 4);
        viewIdMap.put(R.id.storeFrame, 5);
        viewIdMap.put(R.id.storeText, 6);
        viewIdMap.put(R.id.productTitle, 7);
        viewIdMap.put(R.id.prevPrice, 8);
        viewIdMap.put(R.id.price, 9);
    }
    
    /**
     * Starts as all bits set so a fresh binding reports pending work before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout mainFrame;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ProductCardBinding2.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StoreRowBinding's parameter order, not the slot order. For example, the
        // listImage view in slot 4 goes first and the listMainFrame card in slot 1 goes second.
        // Keep every cast and slot matched to that constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            );
        // The root FrameLayout comes from slot 0 and is the only view kept in this class.
        this.mainFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read to put the root in slot 0.
        this.mainFrame.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding(root) finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Replaces the initial -1 with 0x1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Marks the binding dirty with bit 0x1, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the initial -1 and 0x1 both return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so the pass only resets the bits, and
            // hasPendingBindings() returns false until the next invalidateAll().
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the count passed to super is 0), so no field change
        // ever requests a rebind.
        return false;
    }
}

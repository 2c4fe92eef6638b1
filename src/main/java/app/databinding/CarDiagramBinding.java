/*
 * Finds the views of a layout and passes them up, with no values to bind: image views, text views,
 * frames holding MaterialRadioButtons, a detail area and a root NestedScrollView. The constructor
 * maps the 21 views once, hands twenty of them to the superclass and keeps the scroll view itself.
 * pendingFlags uses a single bit. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingComponent;

public class CarDiagramBinding extends RadioOptionsBinding2 {

    /**
     * Ids for slots 1 to 20; slot 0, the root NestedScrollView, has no entry and is found through
     * its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    public long pendingFlags = -1L;
    public final NestedScrollView detailScroll;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backDoorImage, 1);
        sViewsWithIds.put(R.id.backWingImage, 2);
        sViewsWithIds.put(R.id.frontDoorImage, 3);
        sViewsWithIds.put(R.id.frontWingImage, 4);
        sViewsWithIds.put(R.id.bwButtonBack, 5);
        sViewsWithIds.put(R.id.bwButton, 6);
        sViewsWithIds.put(R.id.bdButtonBack, 7);
        sViewsWithIds.put(R.id.bdButton, 8);
        sViewsWithIds.put(R.id.fdButtonBack, 9);
        sViewsWithIds.put(R.id.fdButton, 10);
        sViewsWithIds.put(R.id.fwButtonBack, 11);
        sViewsWithIds.put(R.id.fwButton, 12);
        sViewsWithIds.put(R.id.detailLinear, 13);
        sViewsWithIds.put(R.id.detailText, 14);
        sViewsWithIds.put(R.id.firstFrame, 15);
        sViewsWithIds.put(R.id.firstSwitch, 16);
        sViewsWithIds.put(R.id.secondFrame, 17);
        sViewsWithIds.put(R.id.secondSwitch, 18);
        sViewsWithIds.put(R.id.thirdFrame, 19);
        sViewsWithIds.put(R.id.thirdSwitch, 20);
    }

    public CarDiagramBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: slot 0 for the scroll view and slots 1 to 20 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private CarDiagramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. Each cast must
        // match the view type in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[8],
                (ImageView) bindings[7],
                (TextView) bindings[6],
                (ImageView) bindings[5],
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (ImageView) bindings[9],
                (FrameLayout) bindings[15],
                (MaterialRadioButton) bindings[16],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[12],
                (ImageView) bindings[11],
                (FrameLayout) bindings[17],
                (MaterialRadioButton) bindings[18],
                (FrameLayout) bindings[19],
                (MaterialRadioButton) bindings[20]);
        // The one view this class keeps itself; its tag is cleared once it has been found.
        this.detailScroll = (NestedScrollView) bindings[0];
        this.detailScroll.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags, so hasPendingBindings turns false
        // after the first pass.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0)
                return true;
        }
        return false;

    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: construction sets 1, so hasPendingBindings returns true; the requested pass
            // resets it to 0, and it then returns false.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no observed field causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }
}

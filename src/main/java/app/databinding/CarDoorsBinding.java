/*
 * Concrete binding for the CarDoorsBaseBinding layout with no binding expressions. It looks up the
 * twenty id-tagged views plus the root, hands them to the base constructor, and only tracks
 * whether a rebind is pending. The constructor fills a 21-slot array through mapBindings using
 * sViewsWithIds, tags the root with this binding and calls invalidateAll, which sets dirtyFlags
 * and schedules executeBindings. executeBindings just clears the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.fenrezo.pricing.R;

public class CarDoorsBinding extends CarDoorsBaseBinding  {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is reserved for the root, so
     * entries run from 1 to 20 and the array size passed in the constructor is 21.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backDoorImage, 1);
        sViewsWithIds.put(R.id.backWingImage, 2);
        sViewsWithIds.put(R.id.frontDoorImage, 3);
        sViewsWithIds.put(R.id.frontWingImage, 4);
        sViewsWithIds.put(R.id.fwButtonBack, 5);
        sViewsWithIds.put(R.id.fwButton, 6);
        sViewsWithIds.put(R.id.fdButtonBack, 7);
        sViewsWithIds.put(R.id.fdButton, 8);
        sViewsWithIds.put(R.id.bdButtonBack, 9);
        sViewsWithIds.put(R.id.bdButton, 10);
        sViewsWithIds.put(R.id.bwButtonBack, 11);
        sViewsWithIds.put(R.id.bwButton, 12);
        sViewsWithIds.put(R.id.detailLinear, 13);
        sViewsWithIds.put(R.id.detailText, 14);
        sViewsWithIds.put(R.id.firstFrame, 15);
        sViewsWithIds.put(R.id.firstSwitch, 16);
        sViewsWithIds.put(R.id.secondFrame, 17);
        sViewsWithIds.put(R.id.secondSwitch, 18);
        sViewsWithIds.put(R.id.thirdFrame, 19);
        sViewsWithIds.put(R.id.thirdSwitch, 20);
    }
    public final androidx.core.widget.NestedScrollView scrollRoot;

    /**
     * A nonzero value means a rebind is pending. It starts at -1 (every bit set), and the
     * constructor's invalidateAll immediately replaces that with 0x1.
     */
    public long dirtyFlags = -1;

    public CarDoorsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private CarDoorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. backDoorImage is
        // slot 1, but bdButton comes from slot 10 and bdButtonBack from slot 9, matching the ids
        // in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[20]
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root view once it has been mapped to slot 0.
        this.scrollRoot.setTag(null);
        // Stores this binding on the root under the data binding library's tag id, so
        // DataBindingUtil.getBinding can return it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // flag.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a local field count of 0, so no observable field is registered
        // and there is no change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Finds the four views of a row and passes them to the superclass: a CardView, a RoundedImageView,
 * a LinearLayout container and a text. It binds no values. Its flag only records whether the
 * first, empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;

public class CircleCardBinding extends ShopCircleRowBinding {

    /**
     * Ids for slots 1 to 3; slot 0, the container, has no entry and is found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long pendingFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleCard, 1);
        sViewsWithIds.put(R.id.circleImage, 2);
        sViewsWithIds.put(R.id.circleText, 3);
    }

    public CircleCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the tagged container plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private CircleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (RoundedImageView) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[3]);
        // Only the tag-located container needs its tag cleared.
        this.shopProfileLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass just clears the flags.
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
            // Bit 1 keeps hasPendingBindings true until that pass runs.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }
}

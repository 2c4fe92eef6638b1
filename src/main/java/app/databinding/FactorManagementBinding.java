/*
 * Finds the views of a list screen and binds no values. The screen has icon buttons, a title, two
 * titled RecyclerViews, a message area and a ProgressView loader, all under a root FrameLayout.
 * Sixteen slots are mapped once: fourteen from ids and two frames from tags. The superclass
 * receives fifteen views, and this class keeps the inner message frame. invalidateAll sets bit 2,
 * and a pass clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

import androidx.databinding.DataBindingComponent;

public class FactorManagementBinding extends ListPageBinding2 {

    /**
     * Ids for slots 2 to 15; slots 0 and 1 have no entry and come from tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long pendingFlags = -1L;
    public final FrameLayout messageFrame;
    static {
        sViewsWithIds = new SparseIntArray();
        // This slot is passed up as a plain View, so any view type may carry this id.
        sViewsWithIds.put(R.id.messageLayout, 2);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 3);
        sViewsWithIds.put(R.id.reportBtn, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.addFactorBtn, 6);
        sViewsWithIds.put(R.id.factorHelpBtn, 7);
        sViewsWithIds.put(R.id.deleteBtn, 8);
        sViewsWithIds.put(R.id.mainTitle, 9);
        sViewsWithIds.put(R.id.mainTitleText, 10);
        sViewsWithIds.put(R.id.tagRecycler, 11);
        sViewsWithIds.put(R.id.customTitle, 12);
        sViewsWithIds.put(R.id.customTitleText, 13);
        sViewsWithIds.put(R.id.customRecycler, 14);
        sViewsWithIds.put(R.id.loader, 15);
    }

    public FactorManagementBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the two tagged frames and fourteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private FactorManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; each cast must
        // match the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (RecyclerView) bindings[14],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (FrameLayout) bindings[0],
                (ProgressView) bindings[15],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (View) bindings[2],
                (ImageView) bindings[4],
                (RecyclerView) bindings[11],
                (TextView) bindings[3]);
        // The two tag-located frames have their tags cleared after lookup.
        this.frame.setTag(null);
        this.messageFrame = (FrameLayout) bindings[1];
        this.messageFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags.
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
            // Example: after construction the flags are 2, so hasPendingBindings is true until the
            // pass zeroes them.
            this.pendingFlags = 2L;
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

/*
 * Finds the views of a screen under a root FrameLayout and binds no data. They are a CardView
 * toolbar with title and two icons, a LinearLayout, two RecyclerViews, a loader, a no-item text
 * and a WebView. Eleven slots are mapped once and all are passed to the superclass. invalidateAll
 * sets bit 2, and a binding pass only clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class WebPageBinding extends DynamicFragBinding {

    /**
     * Ids for slots 1 to 10; slot 0, the root frame, is found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long pendingFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLinear, 1);
        sViewsWithIds.put(R.id.toolbarFrame, 2);
        sViewsWithIds.put(R.id.pageTitle, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.helpBtn, 5);
        sViewsWithIds.put(R.id.tagRecycler, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.noItemText, 9);
        sViewsWithIds.put(R.id.web, 10);
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the tagged root frame plus ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; a mismatched cast
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (FrameLayout) bindings[0],
                (ImageView) bindings[5],
                (ProgressView) bindings[8],
                (LinearLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[6],
                (CardView) bindings[2],
                (WebView) bindings[10]);
        // Only the tag-located root frame needs its tag cleared.
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags.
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
            // Example: the flags are 2 after construction, so hasPendingBindings is true until the
            // requested pass zeroes them.
            this.pendingFlags = 2L;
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
        // No observed field ever causes a rebind.
        return false;
    }
}

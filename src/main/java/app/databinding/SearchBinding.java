/*
 * Finds the views of a search screen inside a root ConstraintLayout and binds no data. They are a
 * back icon, a close icon, a further icon, a title, an AppCompatEditText, two RecyclerViews, a
 * loader and three guidelines. The constructor maps twelve slots once, passes eleven views up and
 * keeps the root layout in rootLayout. invalidateAll sets bit 2, and executeBindings only clears
 * it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class SearchBinding extends RecyclerPageBinding {

    /**
     * Ids for slots 1 to 11; slot 0, the root layout, has no entry and is found by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three guideline ids take slots 1 to 3 and are passed up last.
        sViewsWithIds.put(R.id.v7, 1);
        sViewsWithIds.put(R.id.v4, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.pageTitle, 4);
        sViewsWithIds.put(R.id.guideBtn, 5);
        sViewsWithIds.put(R.id.backBtn, 6);
        sViewsWithIds.put(R.id.searchET, 7);
        sViewsWithIds.put(R.id.closeSearch, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.searchRecycler, 10);
        sViewsWithIds.put(R.id.loader, 11);

    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the tagged root plus eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; a mismatched cast
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[5],
                (ProgressView) bindings[11],
                (TextView) bindings[4],
                (RecyclerView) bindings[9],
                (AppCompatEditText) bindings[7],
                (RecyclerView) bindings[10],
                (Guideline) bindings[3],
                (Guideline) bindings[2],
                (Guideline) bindings[1]);
        // The one view kept here; its tag is cleared once it has been found.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Example: construction leaves the flags at 2, so hasPendingBindings stays true until
            // the requested pass zeroes them.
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

/*
 * Wires an inflated chart-and-list layout to the ChartBinding base. The public constructor has
 * mapBindings collect the root and its id-marked views into a six-slot array. The private
 * constructor casts each slot into the superclass parameters, stores this binding on the root and
 * calls invalidateAll. No variables or observed fields exist, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingComponent;

public class ChartRecyclerBindingImpl extends ChartBinding  {

    /**
     * Id-to-slot table for mapBindings; slot 0 is kept for the root frame, so the listed ids start
     * at 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.v7, 1);
        VIEW_IDS.put(R.id.v4, 2);
        VIEW_IDS.put(R.id.v1, 3);
        VIEW_IDS.put(R.id.lineChart, 4);
        VIEW_IDS.put(R.id.recycler, 5);
    }
    public final FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public ChartRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold index 0 for the root plus the five mapped ids; the size must exceed the
        // highest index in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private ChartRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with VIEW_IDS. For example, lineChart is mapped to 4, so bindings[4]
        // is cast to LineChart; a wrong index throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LineChart) bindings[4]
            , (RecyclerView) bindings[5]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

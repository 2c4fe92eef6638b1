/*
 * Binds a report screen with a toolbar, a date range picker with a switch, a report button and
 * loader, bar, line and pie charts, a total and an item list. mapBindings fills 23 slots; 22 views
 * go to ChartsBinding, and slot 0, a ConstraintLayout, is kept as rootLayout. No variables are
 * bound, so invalidateAll only sets bit 0x1 and requests a rebind, which executeBindings answers
 * by clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class ReportBinding extends ChartsBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // The ids take slots 1 to 22 and slot 0 is kept for the root, which gives the 23 passed to
        // mapBindings.
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.pageTitle, 2);
        sViewIdMap.put(R.id.backBtn, 3);
        sViewIdMap.put(R.id.changeDateFrame, 4);
        sViewIdMap.put(R.id.g7, 5);
        sViewIdMap.put(R.id.g6, 6);
        sViewIdMap.put(R.id.g4, 7);
        sViewIdMap.put(R.id.g2, 8);
        sViewIdMap.put(R.id.g1, 9);
        sViewIdMap.put(R.id.dateSwitch, 10);
        sViewIdMap.put(R.id.timeContainer, 11);
        sViewIdMap.put(R.id.gc, 12);
        sViewIdMap.put(R.id.startDate, 13);
        sViewIdMap.put(R.id.endDate, 14);
        sViewIdMap.put(R.id.reportBtn, 15);
        sViewIdMap.put(R.id.reportLoader, 16);
        sViewIdMap.put(R.id.chartLinear, 17);
        sViewIdMap.put(R.id.barChart, 18);
        sViewIdMap.put(R.id.lineChart, 19);
        sViewIdMap.put(R.id.pieChart, 20);
        sViewIdMap.put(R.id.totalPriceText, 21);
        sViewIdMap.put(R.id.itemsRecycler, 22);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: backBtn (3) comes first and totalPriceText (21)
        // last. g1, g2, g4, g6 and g7 arrive as slots 9, 8, 7, 6 and 5, then gc at 12. toolbar (1)
        // is cast to CardView and timeContainer (11) to ConstraintLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (BarChart) bindings[18],
                (ConstraintLayout) bindings[4], (LinearLayout) bindings[17], (SwitchCompat) bindings[10],
                (TextView) bindings[14], (Guideline) bindings[9], (Guideline) bindings[8], (Guideline) bindings[7],
                (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[12],
                (RecyclerView) bindings[22], (LineChart) bindings[19], (TextView) bindings[2],
                (PieChart) bindings[20], (MaterialButton) bindings[15], (ProgressView) bindings[16],
                (TextView) bindings[13], (ConstraintLayout) bindings[11], (CardView) bindings[1],
                (TextView) bindings[21]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 in mDirtyFlags with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false for each id, telling a caller that this layout declares no variable with that
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}

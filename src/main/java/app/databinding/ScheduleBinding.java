/*
 * Concrete binding for the schedule layout with no binding expressions. The constructor collects
 * 22 id-tagged views plus the root ConstraintLayout into a 23-slot mapBindings array, passes slots
 * 1 to 22 to ScheduleBaseBinding and keeps slot 0 as rootLayout. It then tags the root with this
 * binding and calls invalidateAll, which sets dirtyFlags and requests a rebind. The later
 * executeBindings only clears the flags, and each of these methods reads or writes dirtyFlags
 * under the binding's monitor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.fenrezo.pricing.R;

public class ScheduleBinding extends ScheduleBaseBinding  {

    /**
     * Maps each id to its slot, numbered 1 to 22. Slot 0 is left for the root, which gives the
     * array size of 23 used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.dayLinear, 2);
        sViewsWithIds.put(R.id.dayArrow, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.timelineHelpBtn, 5);
        sViewsWithIds.put(R.id.switchLogo, 6);
        sViewsWithIds.put(R.id.switchBtn, 7);
        sViewsWithIds.put(R.id.deleteBtn, 8);
        sViewsWithIds.put(R.id.monthFrame, 9);
        sViewsWithIds.put(R.id.monthText, 10);
        sViewsWithIds.put(R.id.leftArrow, 11);
        sViewsWithIds.put(R.id.rightArrow, 12);
        sViewsWithIds.put(R.id.weeklyLinear, 13);
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.pager, 15);
        sViewsWithIds.put(R.id.loader, 16);
        sViewsWithIds.put(R.id.dayTitle, 17);
        sViewsWithIds.put(R.id.workRecycler, 18);
        sViewsWithIds.put(R.id.emptyText, 19);
        sViewsWithIds.put(R.id.timelineRecycler, 20);
        sViewsWithIds.put(R.id.timelineLoader, 21);
        sViewsWithIds.put(R.id.emptyTimelineText, 22);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set. invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public ScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's alphabetical parameters, so slots are read
        // out of order: 14 for appbar, then 4, 3, 2, 17 and so on. Each cast must match the view
        // type found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (com.rey.material.widget.ProgressView) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.rey.material.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.rey.material.widget.ProgressView) bindings[21]
            , (com.velvelio.carfriend.utils.sticky.KmRecyclerView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag on the root view after it has been mapped to slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding tag id, so
        // DataBindingUtil.getBinding can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running bindings only marks them as done.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Setting any nonzero value makes hasPendingBindings() report pending work until executeBindings() runs.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // The superclass receives a local field count of 0, so no observable field is registered
        // and there is no change to report.
        return false;
    }
}

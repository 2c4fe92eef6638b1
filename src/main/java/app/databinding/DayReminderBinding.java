/*
 * Finds a day cell's frame, number text and three icons through mapBindings and passes them to
 * TimelineDayBinding, keeping slot 0 as rootFrame2. It has no variables or observed fields.
 * invalidateAll sets the dirty flag to 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingComponent;

public class DayReminderBinding extends TimelineDayBinding {
    /**
     * Five ids fill slots 1 to 5; the mapBindings size of 6 leaves slot 0 for the outer frame.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame2;

    /**
     * Any nonzero value means a rebind is pending; the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayFrame, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.reminderIcon, 3);
        sViewsWithIds.put(R.id.factorIcon, 4);
        sViewsWithIds.put(R.id.kmIcon, 5);
    }

    // Maps the views once and passes the resulting array on.
    public DayReminderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DayReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order sorts the views by id name, not by slot: dayFrame 1, factorIcon 4, kmIcon
        // 5, number 2, reminderIcon 3.
        super(bindingComponent, root, 0
                , (FrameLayout)bindings[1]
                , (ImageView)bindings[4]
                , (ImageView)bindings[5]
                , (TextView)bindings[2]
                , (ImageView)bindings[3]);
        this.rootFrame2 = (FrameLayout)bindings[0];
        this.rootFrame2.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }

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
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }
}

/*
 * Connects a reminder card layout to the ReminderItemBinding base. mapBindings gathers 27 slots,
 * with the card at 0 and 26 child views at 1 to 26. The private constructor casts each slot into
 * the superclass parameter it fills, including bindings[0] as a MaterialCardView. It then clears
 * the tag on the superclass field reminderCard, stores the binding on the root and calls
 * invalidateAll. executeBindings only resets the dirty flags, so the views receive no values here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;


public class RemindBindingImpl extends ReminderItemBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.remindTitle, 1);
        VIEW_IDS.put(R.id.alarmLogo, 2);
        VIEW_IDS.put(R.id.remindSort, 3);
        VIEW_IDS.put(R.id.dateFrame, 4);
        VIEW_IDS.put(R.id.remindDate, 5);
        VIEW_IDS.put(R.id.remindTime, 6);
        VIEW_IDS.put(R.id.kilometerFrame, 7);
        VIEW_IDS.put(R.id.remindKilometer, 8);
        VIEW_IDS.put(R.id.repeatKilometerFrame, 9);
        VIEW_IDS.put(R.id.remindPeriodicKilometer, 10);
        VIEW_IDS.put(R.id.repeatLinear, 11);
        // Slots 12 to 18 hold day7 down to day1. The constructor passes them in reverse, from slot
        // 18 to slot 12, so day1 goes first.
        VIEW_IDS.put(R.id.day7, 12);
        VIEW_IDS.put(R.id.day6, 13);
        VIEW_IDS.put(R.id.day5, 14);
        VIEW_IDS.put(R.id.day4, 15);
        VIEW_IDS.put(R.id.day3, 16);
        VIEW_IDS.put(R.id.day2, 17);
        VIEW_IDS.put(R.id.day1, 18);
        VIEW_IDS.put(R.id.monthlyText, 19);
        VIEW_IDS.put(R.id.currentKmText, 20);
        VIEW_IDS.put(R.id.lastDoneText, 21);
        VIEW_IDS.put(R.id.nextPeriodText, 22);
        VIEW_IDS.put(R.id.activeBtn, 23);
        VIEW_IDS.put(R.id.doingBtn, 24);
        VIEW_IDS.put(R.id.editBtn, 25);
        VIEW_IDS.put(R.id.deleteBtn, 26);
    }

    /**
     * Starts as -1 so the binding reads as pending until the constructor narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    public RemindBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the card at index 0 plus the 26 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private RemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index from 0 to 26 appears exactly once here, in the superclass's parameter order;
        // the card in slot 0 is the seventeenth argument.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[23]
            , (ImageView) bindings[2]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (MaterialButton) bindings[26]
            , (MaterialButton) bindings[24]
            , (MaterialButton) bindings[25]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[21]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[11]
            );
        this.reminderCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Dirty bit 0x4 is used here. hasPendingBindings only tests for non-zero, and
                // executeBindings clears all bits at once.
                dirtyFlags = 0x4L;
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
            // Nothing is read before zeroing, so which bit was set makes no difference to the
            // rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

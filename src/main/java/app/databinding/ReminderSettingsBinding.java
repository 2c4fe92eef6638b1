/*
 * Binds the reminder settings screen, a FrameLayout root with fifty-two child views such as
 * switches, spinners, text inputs, cards, guidelines, a create button and a loader, all handed to
 * FormScreenBinding. The only view work is in executeBindings, which on the full-bind flag 0x2
 * passes plateLeft and plateRight to CustomBindingAdapter.enableItem with false. invalidateAll
 * sets that flag and requests a rebind, so this runs once after construction and again after each
 * later invalidateAll. No variable setter raises any other flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class ReminderSettingsBinding extends FormScreenBinding {

    /**
     * Slots 3 to 52 are found by id; slots 1 and 2 have no entry here, so mapBindings fills them
     * from view tags rather than ids, and the constructor receives them as two ImageViews.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v7, 3);
        VIEW_IDS.put(R.id.v6, 4);
        VIEW_IDS.put(R.id.v5, 5);
        VIEW_IDS.put(R.id.v4, 6);
        VIEW_IDS.put(R.id.v3, 7);
        VIEW_IDS.put(R.id.v2, 8);
        VIEW_IDS.put(R.id.v1, 9);
        VIEW_IDS.put(R.id.toolbar, 10);
        VIEW_IDS.put(R.id.backBtn, 11);
        VIEW_IDS.put(R.id.backBtnFull, 12);
        VIEW_IDS.put(R.id.deleteBtn, 13);
        VIEW_IDS.put(com.karumi.dexter.R.id.title, 14);
        VIEW_IDS.put(R.id.kilometerCard, 15);
        VIEW_IDS.put(R.id.timeCard, 16);
        VIEW_IDS.put(R.id.containerLinear, 17);
        VIEW_IDS.put(R.id.dateLinear, 18);
        VIEW_IDS.put(R.id.gc, 19);
        VIEW_IDS.put(R.id.reminderDateText, 20);
        VIEW_IDS.put(R.id.reminderTimeText, 21);
        VIEW_IDS.put(R.id.settingTitle, 22);
        VIEW_IDS.put(R.id.preRemindCountET, 23);
        VIEW_IDS.put(R.id.preDateReminderSpinner, 24);
        VIEW_IDS.put(R.id.weeklySwitch, 25);
        VIEW_IDS.put(R.id.weeklyLinear, 26);
        VIEW_IDS.put(R.id.day7, 27);
        VIEW_IDS.put(R.id.day6, 28);
        VIEW_IDS.put(R.id.day5, 29);
        VIEW_IDS.put(R.id.day4, 30);
        VIEW_IDS.put(R.id.day3, 31);
        VIEW_IDS.put(R.id.day2, 32);
        VIEW_IDS.put(R.id.day1, 33);
        VIEW_IDS.put(R.id.monthlySwitch, 34);
        VIEW_IDS.put(R.id.monthlyFrame, 35);
        VIEW_IDS.put(R.id.g4, 36);
        VIEW_IDS.put(R.id.monthLySpinner, 37);
        VIEW_IDS.put(R.id.repeatDateCountET, 38);
        VIEW_IDS.put(R.id.kilometerLinear, 39);
        VIEW_IDS.put(R.id.gck, 40);
        VIEW_IDS.put(R.id.repeatKilometerSwitch, 41);
        VIEW_IDS.put(R.id.repeatedStartKmET, 42);
        VIEW_IDS.put(R.id.kmText, 43);
        VIEW_IDS.put(R.id.kilometerLayout, 44);
        VIEW_IDS.put(R.id.kilometerET, 45);
        VIEW_IDS.put(R.id.settingTitleKilometer, 46);
        VIEW_IDS.put(R.id.remindKmText, 47);
        VIEW_IDS.put(R.id.repeatKilometerText, 48);
        VIEW_IDS.put(R.id.reminderText, 49);
        VIEW_IDS.put(R.id.reminderET, 50);
        VIEW_IDS.put(R.id.createReminderBtn, 51);
        VIEW_IDS.put(R.id.loader, 52);
    }

    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public ReminderSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Size 53 must stay above the highest slot, 52; adding a mapped view means raising both.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 53, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's parameter order is not slot order: for example the create button comes from
        // slot 51 and the loader from slot 52, so each cast must match the view at its own slot.
        super(bindingComponent, view, 0, (ImageView) bindings[11], (ImageView) bindings[12], (FrameLayout) bindings[17], (MaterialButton) bindings[51], (ConstraintLayout) bindings[18], (ImageView) bindings[33], (ImageView) bindings[32], (ImageView) bindings[31], (ImageView) bindings[30], (ImageView) bindings[29], (ImageView) bindings[28], (ImageView) bindings[27], (ImageView) bindings[13], (Guideline) bindings[36], (Guideline) bindings[19], (Guideline) bindings[40], (CardView) bindings[15], (TextInputEditText) bindings[45], (TextInputLayout) bindings[44], (ConstraintLayout) bindings[39], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[43], (ProgressView) bindings[52], (Spinner) bindings[37], (ConstraintLayout) bindings[35], (SwitchCompat) bindings[34], (Spinner) bindings[24], (AppCompatEditText) bindings[23], (TextView) bindings[47], (TextView) bindings[20], (TextInputEditText) bindings[50], (TextInputLayout) bindings[49], (TextView) bindings[21], (AppCompatEditText) bindings[38], (SwitchCompat) bindings[41], (TextView) bindings[48], (EditText) bindings[42], (TextView) bindings[22], (TextView) bindings[46], (CardView) bindings[16], (AppCompatEditText) bindings[14], (TextView) bindings[10], (Guideline) bindings[9], (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4], (Guideline) bindings[3], (LinearLayout) bindings[26], (SwitchCompat) bindings[25]);
        // Only the two icons bound in executeBindings() and the root have their tags cleared.
        this.plateLeft.setTag(null);
        this.plateRight.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        // The root is kept in its own field since the parent constructor receives only child
        // views.
        this.rootFrame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                // Any nonzero value counts as pending, including the -1 set at field
                // initialization.
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough because 0x2 is the only bit executeBindings
            // reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // A local copy, so the check below uses one snapshot even if another thread dirties the
        // binding meanwhile.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read means a flag raised after this point
            // survives for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // On the full bind both icons start disabled.
        if ((dirtyFlags & 0x2L) != 0) {
            // Because nothing else sets 0x2, any later change to these icons stays in place
            // through ordinary rebinds until the next invalidateAll disables both again.
            CustomBindingAdapter.enableItem(this.plateLeft, false);
            CustomBindingAdapter.enableItem(this.plateRight, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change does not ask for a rebind here.
        return false;
    }
}

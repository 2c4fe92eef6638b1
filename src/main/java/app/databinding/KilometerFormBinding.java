/*
 * Finds the kilometer form's 19 slots through mapBindings with a static id table and hands them to
 * KilometerFormBaseBinding, keeping slot 0 as rootFrame. The base's rootLayout is slot 6, the view
 * with id averageFrame, not the outer frame. There are no variables or observed fields, so the
 * rebind cycle only sets the dirty flag to 0x1 in invalidateAll and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

import androidx.databinding.DataBindingComponent;

public class KilometerFormBinding extends KilometerFormBaseBinding {
    /**
     * 18 ids fill slots 1 to 18; the size of 19 leaves slot 0 for the outer frame.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame;

    /**
     * Nonzero means a rebind is pending; the constructor sets it to 0x1 through invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v7, 1);
        sViewsWithIds.put(R.id.v4, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.averageTitle, 4);
        sViewsWithIds.put(R.id.averageSwitch, 5);
        sViewsWithIds.put(R.id.averageFrame, 6);
        sViewsWithIds.put(R.id.g7, 7);
        sViewsWithIds.put(R.id.g4, 8);
        sViewsWithIds.put(R.id.g1, 9);
        sViewsWithIds.put(R.id.kmMinusBtn, 10);
        sViewsWithIds.put(R.id.averageKmET, 11);
        sViewsWithIds.put(R.id.kmPlusBtn, 12);
        sViewsWithIds.put(R.id.kmText, 13);
        sViewsWithIds.put(R.id.kmDetailBtn, 14);
        sViewsWithIds.put(R.id.kilometerLayout, 15);
        sViewsWithIds.put(R.id.kilometerET, 16);
        sViewsWithIds.put(R.id.enterBtn, 17);
        sViewsWithIds.put(R.id.loader, 18);
    }

    // Maps the views once and passes the resulting array on.
    public KilometerFormBinding(DataBindingComponent bindingComponent,
            View root) {
        // 19 is one above the highest slot, 18 (loader); anything smaller would make bindings[18]
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private KilometerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, which sorts by id name, not slot:
        // averageFrame 6 as rootLayout, averageKmET 11, averageSwitch 5, averageTitle 4, enterBtn
        // 17, then g1 9, g4 8, g7 7. If averageFrame in the layout is not a ConstraintLayout, the
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout)bindings[6]
                , (EditText)bindings[11]
                , (SwitchCompat)bindings[5]
                , (TextView)bindings[4]
                , (Button)bindings[17]
                , (Guideline)bindings[9]
                , (Guideline)bindings[8]
                , (Guideline)bindings[7]
                , (TextInputEditText)bindings[16]
                , (TextInputLayout)bindings[15]
                , (Button)bindings[14]
                , (ImageView)bindings[10]
                , (ImageView)bindings[12]
                , (TextView)bindings[13]
                , (ProgressView)bindings[18]
                , (Guideline)bindings[3]
                , (Guideline)bindings[2]
                , (Guideline)bindings[1]);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        // Tags the outer view with this binding under the library's dataBinding id so the library
        // can look the binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step, so the rebind request comes after every field is set.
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
        // Returns false for every change, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}

/*
 * Binds a dialog layout with firstFrame, secondFrame and thirdFrame, each paired with a
 * MaterialRadioButton switch, a rulesFrame, a ruleSwitch check box, a ruleText and an okBtn
 * button. All are mapped into an eleven-slot array. This class keeps the root frame at slot 0 and
 * passes the rest to the superclass. No expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;

public class RulesDialogBinding extends RulesDialogBindingBase {

    /**
     * Ten ids take slots 1 to 10; slot 0 is the root frame.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.firstFrame, 1);
        viewIdMap.put(R.id.firstSwitch, 2);
        viewIdMap.put(R.id.secondFrame, 3);
        viewIdMap.put(R.id.secondSwitch, 4);
        viewIdMap.put(R.id.thirdFrame, 5);
        viewIdMap.put(R.id.thirdSwitch, 6);
        viewIdMap.put(R.id.rulesFrame, 7);
        viewIdMap.put(R.id.ruleSwitch, 8);
        viewIdMap.put(R.id.ruleText, 9);
        viewIdMap.put(R.id.okBtn, 10);
    }

    public long dirtyFlags;
    public final FrameLayout rootFrame;

    public RulesDialogBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private RulesDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Follows the superclass's order: the first frame and switch, then okBtn (slot 10), the
        // check box, the rule text and the rules frame, then the second and third pairs.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (MaterialRadioButton) bindings[2], (Button) bindings[10], (MaterialCheckBox) bindings[8], (TextView) bindings[9], (FrameLayout) bindings[7], (FrameLayout) bindings[3], (MaterialRadioButton) bindings[4], (FrameLayout) bindings[5], (MaterialRadioButton) bindings[6]);
        // All bits set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Leaves a rebind pending until the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings use. There
        // are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero from invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never a field change to handle.
        return false;
    }
}

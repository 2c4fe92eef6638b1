/*
 * Binds a scrollable form of eight health rows plus one extra text field, with no layout
 * variables. Each health row is an icon, a seek bar and a text. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 27-slot array. The private constructor
 * hands those slots to the superclass by index, and invalidateAll schedules the first
 * executeBindings. No expression is bound, so a rebind only clears dirtyFlags, and
 * hasPendingBindings reports whether that has happened since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;

public class CarHealthBinding extends SettingsFormBinding3 {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry because the root
     * scroll view is found by its binding tag instead.
     */
    public static final SparseIntArray viewIds;
    public final NestedScrollView scrollView;
    
    /**
     * Bit set of pending changes, where nonzero means a rebind is still due. Every read and write
     * here locks on this instance.
     */
    public long dirtyFlags;
    
    public CarHealthBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 27 is the slot count, one more than the highest index in viewIds (26), so every mapped
        // view has a place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIds));
    }
    
    private CarHealthBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Each cast must match the view type behind that id in the layout, otherwise
        // ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[14], (AppCompatSeekBar) bindings[13], (TextView) bindings[26], (AppCompatSeekBar) bindings[25], (TextView) bindings[23], (AppCompatSeekBar) bindings[22], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextView) bindings[8], (AppCompatSeekBar) bindings[7], (ImageView) bindings[12], (ImageView) bindings[24], (ImageView) bindings[21], (ImageView) bindings[6], (ImageView) bindings[15], (ImageView) bindings[3], (ImageView) bindings[18], (ImageView) bindings[9], (TextView) bindings[17], (AppCompatSeekBar) bindings[16], (TextView) bindings[5], (AppCompatSeekBar) bindings[4], (TextView) bindings[20], (AppCompatSeekBar) bindings[19], (TextView) bindings[11], (AppCompatSeekBar) bindings[10]);
        // Everything is marked dirty here, but invalidateAll at the end of the constructor
        // replaces the value with 1.
        this.dirtyFlags = -1;
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tag the mapping step read, now that the view sits in slot 0.
        this.scrollView.setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find the binding from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }
    
    /**
     * Nothing is bound, so a rebind only resets the dirty bits under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class sets. requestRebind schedules executeBindings
            // rather than running it at once.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.extraLayout, 1);
        CarHealthBinding.viewIds.put(R.id.extraET, 2);
        CarHealthBinding.viewIds.put(R.id.imageMotor, 3);
        CarHealthBinding.viewIds.put(R.id.motorSeekbar, 4);
        CarHealthBinding.viewIds.put(R.id.motorHealthText, 5);
        CarHealthBinding.viewIds.put(R.id.imageGearbox, 6);
        CarHealthBinding.viewIds.put(R.id.gearboxSeekbar, 7);
        CarHealthBinding.viewIds.put(R.id.gearboxHealthText, 8);
        CarHealthBinding.viewIds.put(R.id.imageTire, 9);
        CarHealthBinding.viewIds.put(R.id.tireSeekbar, 10);
        CarHealthBinding.viewIds.put(R.id.tireHealthText, 11);
        CarHealthBinding.viewIds.put(R.id.imageChassis, 12);
        CarHealthBinding.viewIds.put(R.id.chassisSeekbar, 13);
        CarHealthBinding.viewIds.put(R.id.chassisHealthText, 14);
        CarHealthBinding.viewIds.put(R.id.imageJolo, 15);
        CarHealthBinding.viewIds.put(R.id.joloSeekbar, 16);
        CarHealthBinding.viewIds.put(R.id.joloHealthText, 17);
        CarHealthBinding.viewIds.put(R.id.imageSus, 18);
        CarHealthBinding.viewIds.put(R.id.susSeekbar, 19);
        CarHealthBinding.viewIds.put(R.id.susHealthText, 20);
        CarHealthBinding.viewIds.put(R.id.imageDashboard, 21);
        CarHealthBinding.viewIds.put(R.id.dashboardSeekbar, 22);
        CarHealthBinding.viewIds.put(R.id.dashboardHealthText, 23);
        CarHealthBinding.viewIds.put(R.id.imageCooler, 24);
        CarHealthBinding.viewIds.put(R.id.coolerSeekbar, 25);
        CarHealthBinding.viewIds.put(R.id.coolerHealthText, 26);
    }

    /**
     * No fields are observed, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every variable id, so any variable set through this method is reported as
     * unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds the car profile form layout, which has no bound expressions. The public constructor has
 * mapBindings collect twenty views, and the private one casts them by index into the
 * ProfileFormBinding fields. The remaining methods only track whether a rebind is pending.
 * invalidateAll marks the binding dirty and schedules a rebind; executeBindings clears the flag
 * without touching any view, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;

public class CarEditBinding extends ProfileFormBinding {
	/**
	 * Maps each view id to its slot in the bindings array. Slots 1 to 19 come from here, while
	 * slot 0 is found through its binding tag instead, so the size 20 passed to mapBindings must
	 * stay one above the highest slot.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * Starts at -1, all bits set, but the constructor's invalidateAll replaces it with 0x2 before
	 * the binding is used.
	 */
	public long dirtyFlags = -1;
	static {
		viewIdMap.put(R.id.g7, 1);
		viewIdMap.put(R.id.g4, 2);
		viewIdMap.put(R.id.g1, 3);
		viewIdMap.put(R.id.colorSpinner, 4);
		viewIdMap.put(R.id.fuelSpinner, 5);
		viewIdMap.put(R.id.digitalCodeET, 6);
		viewIdMap.put(R.id.vinET, 7);
		viewIdMap.put(R.id.motorNumberET, 8);
		viewIdMap.put(R.id.chassisNumberET, 9);
		viewIdMap.put(R.id.pelakFrame, 10);
		viewIdMap.put(R.id.pelakCountryCodeLayout, 11);
		viewIdMap.put(R.id.pelakCountryCodeET, 12);
		viewIdMap.put(R.id.pelakFirstCodeLayout, 13);
		viewIdMap.put(R.id.pelakFirstCodeET, 14);
		viewIdMap.put(R.id.pelakSpinner, 15);
		viewIdMap.put(R.id.pelakSecondCodeLayout, 16);
		viewIdMap.put(R.id.pelakSecondCodeET, 17);
		viewIdMap.put(R.id.weeklyRemindFrame, 18);
		viewIdMap.put(R.id.weeklyRemindSwitch, 19);
	}

	public CarEditBinding(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
	}

	// Receives the views mapped once by the public constructor
	private CarEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must match the ProfileFormBinding constructor. Several slots share a
		// type, such as the Guidelines in slots 3, 2 and 1, so swapping two of them still compiles
		// but binds the wrong view.
		super(bindingComponent, root, 0, (AppCompatEditText) bindings[9], (Spinner) bindings[4], (AppCompatEditText) bindings[6], (Spinner) bindings[5], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (AppCompatEditText) bindings[8], (NestedScrollView) bindings[0], (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (FrameLayout) bindings[10], (TextInputEditText) bindings[17], (TextInputLayout) bindings[16], (AppCompatSpinner) bindings[15], (AppCompatEditText) bindings[7], (FrameLayout) bindings[18], (SwitchCompat) bindings[19]);
		this.profileForm.setTag(null);
		// Stores this binding on the root view so the data-binding library can find it from that
		// view later.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the only bit this class sets; any nonzero value keeps hasPendingBindings true
			// until executeBindings writes 0.
			dirtyFlags = 0x2L;
		}
		this.requestRebind();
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

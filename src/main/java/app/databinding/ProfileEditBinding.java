/*
 * Binds the profile edit form, where a single boolean, dirty, drives the state of ten views.
 * setDirty records the value, sets flag bit 0x1, notifies observers and requests a rebind.
 * executeBindings then passes the value to enableItem for eight views and to showHide for the two
 * buttons. invalidateAll sets bit 0x8, so the same pass also runs after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class ProfileEditBinding extends FormBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1;
	static {
		// Only the three Guidelines and bioText come from this map, in slots 11 to 14. Slots 0 to
		// 10 are found through binding tags, which is why the constructor clears the tags on those
		// eleven views.
		viewIdMap.put(R.id.g7, 11);
		viewIdMap.put(R.id.g4, 12);
		viewIdMap.put(R.id.g1, 13);
		viewIdMap.put(R.id.bioText, 14);
	}
	public final NestedScrollView scrollView;

	public ProfileEditBinding(DataBindingComponent bindingComponent,
			View root) {
		// Fifteen slots, numbered 0 to 14, matching the highest slot in viewIdMap plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
	}

	// Receives the views mapped once by the public constructor
	private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (TextView) bindings[14], (TextView) bindings[8], (MaterialButton) bindings[10], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[4], (Guideline) bindings[13], (Guideline) bindings[12], (Guideline) bindings[11], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[5], (MaterialButton) bindings[9], (Spinner) bindings[1]);
		this.nameInput.setTag(null);
		this.codeLabel.setTag(null);
		this.submitButton.setTag(null);
		this.phoneInput.setTag(null);
		this.emailInput.setTag(null);
		this.addressInput.setTag(null);
		// The root scroll view is not passed to super, so this class keeps it in its own field.
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.cityInput.setTag(null);
		this.codeInput.setTag(null);
		this.cancelButton.setTag(null);
		this.regionSpinner.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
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
			// executeBindings' mask 0x9 includes bit 0x8, so the first pass applies dirty to all
			// ten views.
			dirtyFlags = 0x8L;
		}
		this.requestRebind();
	}

	@Override
	public void setDirty(boolean dirty) {
		// Stores the value first, so the rebind requested below reads the new value when it runs.
		this.dirty = dirty;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// 31 is the property id of the bound flag
		this.notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		// The local copy shadows the field. It is taken and the field zeroed in one locked step,
		// so a flag set while views are being updated survives for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean dirty = this.dirty;
		// 0x9 covers bit 0x1 from setDirty and bit 0x8 from invalidateAll. For example, flags 0x1
		// give 0x1 & 0x9 = 1, so all ten views are updated; flags 0 skip the block and leave every
		// view as it was.
		if ((dirtyFlags & 0x9L) != 0) {

			CustomBindingAdapter.enableItem(this.nameInput, dirty);

			CustomBindingAdapter.enableItem(this.codeLabel, dirty);

			CustomBindingAdapter.showHide(this.submitButton, dirty);

			CustomBindingAdapter.enableItem(this.phoneInput, dirty);

			CustomBindingAdapter.enableItem(this.emailInput, dirty);

			CustomBindingAdapter.enableItem(this.addressInput, dirty);

			CustomBindingAdapter.enableItem(this.cityInput, dirty);

			CustomBindingAdapter.enableItem(this.codeInput, dirty);

			CustomBindingAdapter.showHide(this.cancelButton, dirty);

			CustomBindingAdapter.enableItem(this.regionSpinner, dirty);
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

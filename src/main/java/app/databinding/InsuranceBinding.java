/*
 * Binds the insurance form layout. Its root NestedScrollView is kept in this class's own
 * scrollView field, while the other eight views go by index to ShortFormBinding. No expressions
 * are bound, so executeBindings only clears the pending flag that invalidateAll sets.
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

import com.fenrezo.pricing.R;

public class InsuranceBinding extends ShortFormBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1;
	static {
		viewIdMap.put(R.id.g7, 1);
		viewIdMap.put(R.id.g4, 2);
		viewIdMap.put(R.id.g1, 3);
		viewIdMap.put(R.id.personInsuranceET, 4);
		viewIdMap.put(R.id.choosePersonInsuranceDate, 5);
		// Slot 6 is cast to a plain View, so a view of any type with this id fits.
		viewIdMap.put(R.id.line, 6);
		viewIdMap.put(R.id.bodyInsuranceET, 7);
		viewIdMap.put(R.id.chooseBodyInsuranceDate, 8);
	}
	public final NestedScrollView scrollView;

	public InsuranceBinding(DataBindingComponent bindingComponent,
			View root) {
		// Nine slots: slot 0 for the root, located by its tag, and slots 1 to 8 from viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
	}

	// Receives the views mapped once by the public constructor
	private InsuranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatEditText) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (View) bindings[6], (AppCompatEditText) bindings[4]);
		// Assigned after super returns, because the superclass constructor takes no
		// NestedScrollView argument.
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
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
			// Any nonzero flag keeps hasPendingBindings true until the scheduled executeBindings
			// sets it back to 0.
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

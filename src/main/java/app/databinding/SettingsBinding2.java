/*
 * Binds the settings screen. mapBindings collects twenty-seven views; twenty-five go by index to
 * SettingsBinding, and the root LinearLayout and the restore label are kept here. The only bound
 * value is the restore label text. executeBindings writes it from the restoreBackupLast string,
 * formatted with the app name, whenever invalidateAll has set bit 0x2. Every switch and button is
 * passed through untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.R;

public class SettingsBinding2 extends SettingsBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1;
	static {
		// R here is com.karumi.dexter.R from the import, so the title id and, in executeBindings,
		// app_name come from that class. Every other id is written with the full
		// com.fenrezo.pricing.R name.
		viewIdMap.put(R.id.title, 2);
		viewIdMap.put(com.fenrezo.pricing.R.id.backBtn, 3);
		viewIdMap.put(com.fenrezo.pricing.R.id.nestedScroll, 4);
		viewIdMap.put(com.fenrezo.pricing.R.id.dayNightSwitch, 5);
		viewIdMap.put(com.fenrezo.pricing.R.id.versionName, 6);
		viewIdMap.put(com.fenrezo.pricing.R.id.publishDate, 7);
		viewIdMap.put(com.fenrezo.pricing.R.id.marketName, 8);
		viewIdMap.put(com.fenrezo.pricing.R.id.ky8Linear, 9);
		viewIdMap.put(com.fenrezo.pricing.R.id.restoreBtn, 10);
		viewIdMap.put(com.fenrezo.pricing.R.id.ky9Linear, 11);
		viewIdMap.put(com.fenrezo.pricing.R.id.backup9Btn, 12);
		viewIdMap.put(com.fenrezo.pricing.R.id.restore9Btn, 13);
		viewIdMap.put(com.fenrezo.pricing.R.id.remindText, 14);
		viewIdMap.put(com.fenrezo.pricing.R.id.remindArrow, 15);
		viewIdMap.put(com.fenrezo.pricing.R.id.remindLinear, 16);
		viewIdMap.put(com.fenrezo.pricing.R.id.newsSwitch, 17);
		viewIdMap.put(com.fenrezo.pricing.R.id.eduSwitch, 18);
		viewIdMap.put(com.fenrezo.pricing.R.id.storeSwitch, 19);
		viewIdMap.put(com.fenrezo.pricing.R.id.offersSwitch, 20);
		viewIdMap.put(com.fenrezo.pricing.R.id.carMarketSwitch, 21);
		viewIdMap.put(com.fenrezo.pricing.R.id.commonSwitch, 22);
		viewIdMap.put(com.fenrezo.pricing.R.id.exchangeSwitch, 23);
		viewIdMap.put(com.fenrezo.pricing.R.id.specialsSwitch, 24);
		viewIdMap.put(com.fenrezo.pricing.R.id.smestateSwitch, 25);
		viewIdMap.put(com.fenrezo.pricing.R.id.smSpecialsSwitch, 26);
	}
	/**
	 * Filled from slot 0, which is found through its binding tag like restoreLabel in slot 1;
	 * neither is in viewIdMap.
	 */
	public final LinearLayout rootLayout;

	public final TextView restoreLabel;

	public SettingsBinding2(DataBindingComponent bindingComponent,
			View root) {
		// Twenty-seven slots: 0 and 1 from tags, and 2 to 26 from viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
	}

	// Receives the views mapped once by the public constructor
	private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must follow the SettingsBinding constructor. The eleven SwitchCompat
		// slots are passed out of index order (21, 22, 5, 18, 23, and so on), so a swapped pair
		// still compiles.
		super(bindingComponent, root, 0, (ImageView) bindings[3], (MaterialButton) bindings[12], (SwitchCompat) bindings[21], (SwitchCompat) bindings[22], (SwitchCompat) bindings[5], (SwitchCompat) bindings[18], (SwitchCompat) bindings[23], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[8], (NestedScrollView) bindings[4], (SwitchCompat) bindings[17], (SwitchCompat) bindings[20], (TextView) bindings[7], (ImageView) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[14], (MaterialButton) bindings[13], (MaterialButton) bindings[10], (SwitchCompat) bindings[26], (SwitchCompat) bindings[25], (SwitchCompat) bindings[24], (SwitchCompat) bindings[19], (TextView) bindings[2], (TextView) bindings[6]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.restoreLabel = (TextView) bindings[1];
		this.restoreLabel.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// Copies the flags and clears them under the lock, so a invalidateAll that comes in during
		// binding is kept for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 0x2 is the one invalidateAll sets, so the label is only rewritten after the binding has
		// been marked dirty.
		if ((dirtyFlags & 0x2) != 0) {

			// getString with a format argument substitutes app_name into restoreBackupLast. Both
			// strings are read through the label's own Resources at bind time.
			TextViewBindingAdapter.setText(this.restoreLabel, this.restoreLabel.getResources().getString(com.fenrezo.pricing.R.string.restoreBackupLast,
			this.restoreLabel.getResources().getString(R.string.app_name)));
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
			// Only bit 0x2 is ever set, and executeBindings tests exactly that bit.
			dirtyFlags = 0x2L;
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
		return false;
	}
}

/*
 * Binds one basket row layout that has no bound expressions. mapBindings fills twelve slots, the
 * private constructor hands them by index to StoreBasketRowBinding, and the flag methods only
 * record and clear a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.ImageView;

public class CartItemBinding extends StoreBasketRowBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1;
	static {
		viewIdMap.put(R.id.g7, 1);
		viewIdMap.put(R.id.g4, 2);
		viewIdMap.put(R.id.g1, 3);
		// The image and title ids come from com.karumi.dexter.R, while every other id uses the
		// app's R class.
		viewIdMap.put(com.karumi.dexter.R.id.image, 4);
		viewIdMap.put(com.karumi.dexter.R.id.title, 5);
		viewIdMap.put(R.id.content, 6);
		viewIdMap.put(R.id.priceText, 7);
		viewIdMap.put(R.id.addBtn, 8);
		viewIdMap.put(R.id.countText, 9);
		viewIdMap.put(R.id.removeBtn, 10);
		viewIdMap.put(R.id.deleteBtn, 11);
	}

	public CartItemBinding(DataBindingComponent bindingComponent,
			View root) {
		// Twelve slots: slot 0 found through its binding tag, plus the eleven ids in viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
	}

	// Receives the views mapped once by the public constructor
	private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[8], (TextView) bindings[6], (EditText) bindings[9], (ImageView) bindings[11], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (RoundedImageView) bindings[4], (TextView) bindings[7], (ImageView) bindings[10], (ConstraintLayout) bindings[0], (TextView) bindings[5]);
		// Clears the tag on rowLayout that mapBindings used to locate it.
		this.rowLayout.setTag(null);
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
			// 0x2 is the only bit used. Any nonzero value makes hasPendingBindings return true
			// until executeBindings resets it to 0.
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

/*
 * Concrete binding for a fuel entry form whose bind pass writes nothing to its views. It finds the
 * kilometer, litre and price inputs with their plus and minus buttons, the date text, the fuel
 * spinner, the enter button, the progress loader, the title labels and the guidelines. It passes
 * these to FuelFormBindingBase and keeps the root frame itself. Binding only clears the pending
 * flag that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

public class FuelFormBinding extends FuelFormBindingBase {
  /**
   * Assigns slots 1 to 24 by view id, leaving slot 0 for the root frame. These slot numbers must
   * agree with the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.v7, 1);
    sViewsWithIds.put(R.id.v6, 2);
    sViewsWithIds.put(R.id.v4, 3);
    sViewsWithIds.put(R.id.v2, 4);
    sViewsWithIds.put(R.id.v1, 5);
    sViewsWithIds.put(com.karumi.dexter.R.id.title, 6);
    sViewsWithIds.put(R.id.kmMinusBtn, 7);
    sViewsWithIds.put(R.id.kilometerET, 8);
    sViewsWithIds.put(R.id.kmPlusBtn, 9);
    sViewsWithIds.put(R.id.kmText, 10);
    sViewsWithIds.put(R.id.fuelDate, 11);
    sViewsWithIds.put(R.id.fuelSpinner, 12);
    sViewsWithIds.put(R.id.litreTitle, 13);
    sViewsWithIds.put(R.id.litreCount, 14);
    sViewsWithIds.put(R.id.litreRateTitle, 15);
    sViewsWithIds.put(R.id.litreMinusBtn, 16);
    sViewsWithIds.put(R.id.litrePlusBtn, 17);
    sViewsWithIds.put(R.id.priceCount, 18);
    sViewsWithIds.put(R.id.amountMinusBtn, 19);
    sViewsWithIds.put(R.id.amountPlusBtn, 20);
    sViewsWithIds.put(R.id.priceLayout, 21);
    sViewsWithIds.put(R.id.priceET, 22);
    sViewsWithIds.put(R.id.enterBtn, 23);
    sViewsWithIds.put(R.id.loader, 24);
  }
  public final FrameLayout rootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll resets it to 1. Every access in
   * this class happens under synchronized(this).
   */
  public long mDirtyFlags = -1;

  public FuelFormBinding(DataBindingComponent bindingComponent, View root) {
    // Collects 25 slots, the root frame plus the 24 mapped ids, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private FuelFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass arguments follow its parameter list, not the slot order: slot 19
    // (amountMinusBtn) comes first and slot 1 (the v7 guideline) last. A view of a different type
    // at any slot makes its cast fail while the binding is being built.
    super(bindingComponent, root, 0, (ImageView) bindings[19], (ImageView) bindings[20], (Button) bindings[23], (TextView) bindings[11], (Spinner) bindings[12], (EditText) bindings[8], (ImageView) bindings[7], (ImageView) bindings[9], (TextView) bindings[10], (AppCompatEditText) bindings[14], (ImageView) bindings[16], (ImageView) bindings[17], (TextView) bindings[15], (TextView) bindings[13], (ProgressView) bindings[24], (AppCompatEditText) bindings[18], (TextInputEditText) bindings[22], (TextInputLayout) bindings[21], (TextView) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores the binding on the root view so it can be looked up from that view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so the pass only clears the flag. hasPendingBindings then
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because the only pending state this class tracks is the full
      // rebind.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }
}

/*
 * Concrete binding for a car filter form whose bind pass writes nothing to its views. It finds the
 * spinners, switches, image buttons, edit texts, labels and guidelines under the root and hands
 * them to FilterFormBinding, and it keeps the root scroll view itself. The dirty-flag methods only
 * record whether the first bind is still pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;

public class CarFormBinding extends FilterFormBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root scroll
   * view, so the ids fill slots 1 through 21, and each slot must match the casts in the private
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.v7, 1);
    sViewsWithIds.put(R.id.v4, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.companyImage, 4);
    sViewsWithIds.put(R.id.carModelImage, 5);
    sViewsWithIds.put(R.id.companySpinner, 6);
    sViewsWithIds.put(R.id.carModelSpinner, 7);
    sViewsWithIds.put(R.id.yearSwitch, 8);
    sViewsWithIds.put(R.id.productYearSpinner, 9);
    sViewsWithIds.put(R.id.priceMinusBtn, 10);
    sViewsWithIds.put(R.id.priceET, 11);
    sViewsWithIds.put(R.id.pricePlusBtn, 12);
    sViewsWithIds.put(R.id.priceText, 13);
    sViewsWithIds.put(R.id.kmMinusBtn, 14);
    sViewsWithIds.put(R.id.kilometerET, 15);
    sViewsWithIds.put(R.id.kmPlusBtn, 16);
    sViewsWithIds.put(R.id.kmText, 17);
    sViewsWithIds.put(R.id.colorSpinner, 18);
    sViewsWithIds.put(R.id.insuranceTimeSpinner, 19);
    sViewsWithIds.put(R.id.insuranceYearSpinner, 20);
    sViewsWithIds.put(R.id.bodyInsuranceSwitch, 21);
  }
  public final androidx.core.widget.NestedScrollView rootScroll;

  /**
   * Starts with every bit set, and the constructor's invalidateAll overwrites it. Every access in
   * this class happens under synchronized(this).
   */
  public long mDirtyFlags = -1;

  public CarFormBinding(DataBindingComponent bindingComponent, View root) {
    // Collects the views under root into a 22-slot array (the root plus 21 mapped ids), with no
    // included layouts, then passes that array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  // bindings holds the views found under root, indexed by binding slot
  private CarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass arguments follow its parameter list, not the slot order: slot 21
    // (bodyInsuranceSwitch) comes first and slot 8 (yearSwitch) last. A view of a different type
    // at any slot makes its cast throw ClassCastException here.
    super(bindingComponent, root, 0, (SwitchCompat) bindings[21], (ImageView) bindings[5], (AppCompatSpinner) bindings[7], (Spinner) bindings[18], (ImageView) bindings[4], (AppCompatSpinner) bindings[6], (Spinner) bindings[19], (Spinner) bindings[20], (EditText) bindings[15], (ImageView) bindings[14], (ImageView) bindings[16], (TextView) bindings[17], (EditText) bindings[11], (ImageView) bindings[10], (ImageView) bindings[12], (TextView) bindings[13], (AppCompatSpinner) bindings[9], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (SwitchCompat) bindings[8]);
    this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScroll.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so clearing the flags under the lock is the whole pass. After
      // it, hasPendingBindings reports false until invalidateAll runs again.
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
      // Marks a full rebind as pending and schedules it. The constructor calls this, which is what
      // makes the first pass run.
      mDirtyFlags = 2;
    }
    requestRebind();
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

/*
 * Binds the register fragment's views: the constructor looks up each required view by id and
 * stores it in the fragment's field, and it wires the confirm view to confirmClicked through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class OldRegisterExpertFragment_ViewBinding implements Unbinder {
  private OldRegisterExpertFragment target;

  /**
   * Kept apart from target.confirm so unbind can still detach the listener after the fragment's
   * fields are cleared.
   */
  private View viewConfirm;

  public OldRegisterExpertFragment_ViewBinding(final OldRegisterExpertFragment target, View source) {
    this.target = target;

    View view;
    target.jobSpinner = Utils.findRequiredViewAsType(source, R.id.jobSpinner, "field 'jobSpinner'", Spinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.provinceSpinner, "field 'provinceSpinner'", Spinner.class);
    target.jobETContainer = Utils.findRequiredView(source, R.id.jobETContainer, "field 'jobETContainer'");
    target.jobET = Utils.findRequiredViewAsType(source, R.id.jobET, "field 'jobET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.familyET = Utils.findRequiredViewAsType(source, R.id.familyET, "field 'familyET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirmClicked'");
    target.confirm = view;
    viewConfirm = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so confirmClicked does not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OldRegisterExpertFragment target = this.target;
    // Guards against a second unbind; target is cleared first so a repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobSpinner = null;
    target.provinceSpinner = null;
    target.jobETContainer = null;
    target.jobET = null;
    target.nameET = null;
    target.familyET = null;
    target.phoneET = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

/*
 * Connects AbstractHomeFragment to its inflated layout. The constructor looks up each required
 * view by ID, stores it in the fragment's fields, and routes clicks on the menu views to the
 * matching fragment methods. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class AbstractHomeFragment_ViewBinding implements Unbinder {
  private AbstractHomeFragment target;

  private View secondHandPricingView;

  private View newCarsView;

  private View registerExpertView;

  public AbstractHomeFragment_ViewBinding(final AbstractHomeFragment target, View source) {
    this.target = target;

    View view;
    target.updateTV = Utils.findRequiredView(source, R.id.updateTV, "field 'updateTV'");
    target.videoBut = Utils.findRequiredViewAsType(source, R.id.videoBut, "field 'videoBut'", Button.class);
    target.wait = Utils.findRequiredView(source, R.id.wait, "field 'wait'");
    // The clickable views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.secondHandPricing, "method 'secondHandPricingClicked'");
    secondHandPricingView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a quick double tap opens only one fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.secondHandPricingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.newCars, "method 'newCarPricing'");
    newCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newCarPricing();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerExpert, "method 'registerExpert'");
    registerExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerExpert();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractHomeFragment target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateTV = null;
    target.videoBut = null;
    target.wait = null;

    secondHandPricingView.setOnClickListener(null);
    secondHandPricingView = null;
    newCarsView.setOnClickListener(null);
    newCarsView = null;
    registerExpertView.setOnClickListener(null);
    registerExpertView = null;
  }
}

/*
 * Extends the parent binding: the constructor first lets the parent bind its views, then wires the
 * pricingThroughInternet view to the fragment method through a debouncing listener. unbind
 * detaches that listener and then hands over to the parent's unbind.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class PricingInquiryFragment_ViewBinding extends AbstractPricingFragment_ViewBinding {
  private PricingInquiryFragment target;

  private View viewPricingThroughInternet;

  public PricingInquiryFragment_ViewBinding(final PricingInquiryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pricingThroughInternet, "method 'pricingThroughInternet'");
    viewPricingThroughInternet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pricingThroughInternet();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before the parent's unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewPricingThroughInternet.setOnClickListener(null);
    viewPricingThroughInternet = null;

    // Runs last, after this class has released its own listener.
    super.unbind();
  }
}

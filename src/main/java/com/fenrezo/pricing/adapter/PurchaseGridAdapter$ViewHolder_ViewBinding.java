/*
 * Connects a PurchaseGridAdapter.ViewHolder to its row views: the constructor looks up three text
 * views by id and stores them in the holder, and unbind clears them again.
 */
package com.fenrezo.pricing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class PurchaseGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseGridAdapter.ViewHolder target;

  public PurchaseGridAdapter$ViewHolder_ViewBinding(PurchaseGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from
    // source or the view found is not a TextView.
    target.detailTV = Utils.findRequiredViewAsType(source, R.id.detailTV, "field 'detailTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.discountOrRecommendTV = Utils.findRequiredViewAsType(source, R.id.discountOrRecommendTV, "field 'discountOrRecommendTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseGridAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTV = null;
    target.priceTV = null;
    target.discountOrRecommendTV = null;
  }
}

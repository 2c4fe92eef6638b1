/*
 * Connects a NewCarAdapter.CarViewHolder to its row views: the constructor finds the container and
 * the market price, agency price and name text views by id and stores them in the holder, and
 * unbind clears them again.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private NewCarAdapter.CarViewHolder target;

  public NewCarAdapter$CarViewHolder_ViewBinding(NewCarAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    // container is taken as a plain View with no type check, unlike the three text fields. A
    // missing id raises an exception naming the quoted field.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.marketPriceTV = Utils.findRequiredViewAsType(source, R.id.marketPriceTV, "field 'marketPriceTV'", TextView.class);
    target.agencyPriceTV = Utils.findRequiredViewAsType(source, R.id.agencyPriceTV, "field 'agencyPriceTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.CarViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.marketPriceTV = null;
    target.agencyPriceTV = null;
    target.nameTV = null;
  }
}

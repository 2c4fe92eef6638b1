/*
 * Connects a NewCarAdapter.CompanyViewHolder to its two text views and clears them again on
 * unbind.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private NewCarAdapter.CompanyViewHolder target;

  public NewCarAdapter$CompanyViewHolder_ViewBinding(NewCarAdapter.CompanyViewHolder target,
      View source) {
    this.target = target;

    // companyTV is read from the nameTV id, so the company row layout must carry a view with that
    // id rather than one named after the field.
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'companyTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.CompanyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyTV = null;
    target.dateTV = null;
  }
}

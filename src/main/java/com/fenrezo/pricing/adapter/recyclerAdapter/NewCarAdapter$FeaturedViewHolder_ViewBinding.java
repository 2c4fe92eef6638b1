/*
 * Extends the car row binding with the extra featureTV text view of
 * NewCarAdapter.FeaturedViewHolder.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarAdapter$FeaturedViewHolder_ViewBinding extends NewCarAdapter$CarViewHolder_ViewBinding {
  private NewCarAdapter.FeaturedViewHolder target;

  public NewCarAdapter$FeaturedViewHolder_ViewBinding(NewCarAdapter.FeaturedViewHolder target,
      View source) {
    // The parent constructor binds the four shared car fields before featureTV is looked up.
    super(target, source);
    this.target = target;

    target.featureTV = Utils.findRequiredViewAsType(source, R.id.featureTV, "field 'featureTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.FeaturedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureTV = null;

    // The parent keeps its own target reference, so its unbind is still needed to clear the shared
    // car fields.
    super.unbind();
  }
}

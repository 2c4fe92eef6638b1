/*
 * Connects a NewCarAdapter.MyAdViewHolder to the views of the recommended-app row and clears them
 * again on unbind.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarAdapter$MyAdViewHolder_ViewBinding implements Unbinder {
  private NewCarAdapter.MyAdViewHolder target;

  public NewCarAdapter$MyAdViewHolder_ViewBinding(NewCarAdapter.MyAdViewHolder target,
      View source) {
    this.target = target;

    // nativeAdContainer is bound as a plain View, because the adapter only sets its background
    // color. A missing id raises an exception naming the quoted field.
    target.nativeAdContainer = Utils.findRequiredView(source, R.id.nativeAdContainer, "field 'nativeAdContainer'");
    target.adCallToAction = Utils.findRequiredViewAsType(source, R.id.adCallToAction, "field 'adCallToAction'", TextView.class);
    target.adTitleTV = Utils.findRequiredViewAsType(source, R.id.adTitleTV, "field 'adTitleTV'", TextView.class);
    target.adContentTV = Utils.findRequiredViewAsType(source, R.id.adContentTV, "field 'adContentTV'", TextView.class);
    // adIcon must be an ImageView, because the adapter puts both the grey placeholder and loaded
    // icon images into it.
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.adIcon, "field 'adIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.MyAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind call reach the exception above.
    this.target = null;

    target.nativeAdContainer = null;
    target.adCallToAction = null;
    target.adTitleTV = null;
    target.adContentTV = null;
    target.adIcon = null;
  }
}

/*
 * Connects a NewCarAdapter.NativeAdViewHolder to its single ad container and clears it again on
 * unbind.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarAdapter$NativeAdViewHolder_ViewBinding implements Unbinder {
  private NewCarAdapter.NativeAdViewHolder target;

  public NewCarAdapter$NativeAdViewHolder_ViewBinding(NewCarAdapter.NativeAdViewHolder target,
      View source) {
    this.target = target;

    // The container is bound as a ViewGroup because the ad loaders place their ad views inside it,
    // and the banner callback empties it and adds the new ad.
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'nativeAdContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.NativeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdContainer = null;
  }
}

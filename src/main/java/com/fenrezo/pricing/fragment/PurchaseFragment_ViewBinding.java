/*
 * Binds PurchaseFragment's views and the invite click handler from the inflated layout, and clears
 * them again on unbind.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  private View inviteView;

  /**
   * findRequiredView throws if an id is absent from the layout, so a missing view fails at bind
   * time and not on first use.
   */
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    target.shoppingGV = Utils.findRequiredViewAsType(source, R.id.shoppingGV, "field 'shoppingGV'", GridView.class);
    target.usableMsg = Utils.findRequiredViewAsType(source, R.id.usableMsg, "field 'usableMsg'", TextView.class);
    target.freeCoinVideo = Utils.findRequiredViewAsType(source, R.id.freeCoinVideo, "field 'freeCoinVideo'", Button.class);
    target.freeCoinInviteMRL = Utils.findRequiredView(source, R.id.freeCoinInviteMRL, "field 'freeCoinInviteMRL'");
    target.wait = Utils.findRequiredView(source, R.id.wait, "field 'wait'");
    View view;
    view = Utils.findRequiredView(source, R.id.freeCoinInvite, "method 'inviteClicked'");
    inviteView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens one invite
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingGV = null;
    target.usableMsg = null;
    target.freeCoinVideo = null;
    target.freeCoinInviteMRL = null;
    target.wait = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}

/*
 * Binds NewCarsFragment's views and click handlers to its inflated root and undoes that on unbind.
 * The constructor looks up four required views by id, stores them on the fragment, and routes taps
 * on the price title and alphabetical icon to the matching sort handlers through
 * DebouncingOnClickListener. The two clickable views are kept so unbind can remove their
 * listeners.
 */
package com.fenrezo.pricing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class NewCarsFragment_ViewBinding implements Unbinder {
  private NewCarsFragment fragment;

  private View marketPriceTitleView;

  private View alphabeticalView;

  public NewCarsFragment_ViewBinding(final NewCarsFragment fragment, View source) {
    this.fragment = fragment;

    // A required view missing from the layout makes the lookup fail with the quoted field
    // description.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    fragment.wait = Utils.findRequiredView(source, R.id.wait, "field 'wait'");
    View view = Utils.findRequiredView(source, R.id.marketPriceTitleTV, "field 'marketPriceTitleTV' and method 'onMarketPriceTitleClick'");
    fragment.marketPriceTitleTV = Utils.castView(view, R.id.marketPriceTitleTV, "field 'marketPriceTitleTV'", TextView.class);
    marketPriceTitleView = view;
    // DebouncingOnClickListener drops further taps that arrive before it re-enables, so one tap
    // changes the sort mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onMarketPriceTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alphabeticalIV, "field 'alphabeticalIV' and method 'onAlphabeticalIVClick'");
    fragment.alphabeticalIV = Utils.castView(view, R.id.alphabeticalIV, "field 'alphabeticalIV'", ImageView.class);
    alphabeticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAlphabeticalIVClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewCarsFragment target = fragment;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recyclerView = null;
    target.wait = null;
    target.marketPriceTitleTV = null;
    target.alphabeticalIV = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    marketPriceTitleView.setOnClickListener(null);
    marketPriceTitleView = null;
    alphabeticalView.setOnClickListener(null);
    alphabeticalView = null;
  }
}

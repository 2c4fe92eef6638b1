/*
 * Holds the views of a list page as final fields, set once through the constructor. These include
 * two RecyclerViews, an empty-state layout, a progress loader, a bottom bar, and header buttons
 * and text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class ListPageBinding2 extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView printButton;

  public final RecyclerView listView;

  public final LinearLayout emptyState;

  public final TextView titleText;

  public final ImageView thumbnail;

  public final FrameLayout frame;

  public final ProgressView progressLoader;

  public final LinearLayout bottomBar;

  public final TextView summaryText;

  public final View divider;

  public final ImageView closeButton;

  public final RecyclerView secondList;

  public final TextView footerText;

  public ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView printButton, RecyclerView listView, LinearLayout emptyState,
      TextView titleText, ImageView thumbnail, ImageView thumbnail0, FrameLayout frame,
      ProgressView progressLoader, LinearLayout bottomBar, TextView summaryText, View divider,
      ImageView closeButton, RecyclerView secondList, TextView footerText) {
    // The fields are assigned right after super, before any subclass code can read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.printButton = printButton;
    this.listView = listView;
    this.emptyState = emptyState;
    this.titleText = titleText;
    // The thumbnail field takes the thumbnail0 argument, so the view meant to be exposed as
    // thumbnail must be passed in that position.
    this.thumbnail = thumbnail0;
    this.frame = frame;
    this.progressLoader = progressLoader;
    this.bottomBar = bottomBar;
    this.summaryText = summaryText;
    this.divider = divider;
    this.closeButton = closeButton;
    this.secondList = secondList;
    this.footerText = footerText;
  }
}

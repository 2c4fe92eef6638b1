/*
 * Holds typed references to the tab layout, OK button and recycler view of a tabbed list layout.
 * It declares no variables or inflate method, so a subclass such as TabbedListBindingImpl builds
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.Button;

public abstract class TabbedListBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Button okButton;

  public final RecyclerView recycler;

  public TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Button okButton, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.okButton = okButton;
    this.recycler = recycler;
  }
}

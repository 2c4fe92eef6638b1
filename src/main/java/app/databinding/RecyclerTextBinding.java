/*
 * Abstract binding that exposes a RecyclerView and a text view through final fields, both passed
 * in by a subclass along with the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  public final RecyclerView itemList;
  public final TextView emptyText;

  public RecyclerTextBinding(Object component, View root, int version, RecyclerView itemList, TextView emptyText) {
    super(component, root, version);
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}

/*
 * Binds a single label string to a text view inside a frame root. setLabel stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then copies the label into valueText
 * whenever the label changed or a full rebind is pending.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends RowSimpleListBinding {
  // 0x1: label changed, 0x2: full rebind
  public long mDirtyFlags = -1;

  public final TextView valueText;

  public TextItemBinding(DataBindingComponent bindingComponent, View root) {
    // Passes null for the id map, so mapBindings locates both slots, the root frame at 0 and the
    // text view at 1, without view ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // bindings holds the views found under root, indexed by binding slot
  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The frame goes to RowSimpleListBinding and is held there as rootFrame, so its tag is cleared
    // through that inherited field.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    this.rootFrame.setTag(null);
    this.valueText = (TextView) bindings[1];
    this.valueText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      // ORed in, so a pending full rebind (0x2) is kept alongside the label change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which alone satisfies the 0x3 mask. The first pass therefore writes the
      // label even if setLabel was never called, and in that case it sets the text to null.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The copy and clear happen under one lock. A setLabel that arrives during the pass sets a new
    // bit and is bound in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String labelAndroidStringFormat0 = null;
    java.lang.String labelAndroidStringFormat = null;
    java.lang.String label = this.label;

    // Mask 0x3 covers both a label change and a full rebind. The label passes through unchanged,
    // with no formatting applied.
    if ((dirtyFlags & 0x3L) != 0) {
          labelAndroidStringFormat0 = label;
          labelAndroidStringFormat = labelAndroidStringFormat0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Written only when one of those bits is set, so a pass with no pending bits leaves the
      // current text alone.
      TextViewBindingAdapter.setText(this.valueText, labelAndroidStringFormat);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

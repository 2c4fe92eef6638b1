/*
 * Adds no fields and only forwards the binding component, root view and field count to
 * ViewDataBinding. Its constructor also takes a MaterialCardView parameter after the usual three.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBaseBinding extends ViewDataBinding {
    public MaterialCardBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView materialCardView) {
        super(_bindingComponent, _root, _localFieldCount);
      }
}

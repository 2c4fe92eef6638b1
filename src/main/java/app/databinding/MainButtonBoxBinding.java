/*
 * Typed handle on a button box made of a card, an inner container, an icon and a label. The static
 * inflate builds it from the button box row layout through the data binding library, which chooses
 * the concrete subclass. Callers then work with the views through the final fields.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public abstract class MainButtonBoxBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout buttonContainer;
    public final TextView label;
    public final MaterialCardView card;

    public MainButtonBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout buttonContainer, TextView label, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.buttonContainer = buttonContainer;
        this.label = label;
        this.card = card;
    }

    /**
     * Passes the default binding component, so any custom binding adapters come from the component
     * that was set globally.
     */
    public static MainButtonBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MainButtonBoxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_main_button_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Abstract holder for one swipeable factor row. Final fields expose its views, the mutable
 * selected and factor fields carry row state, and a subclass implements setFactor and setEditing
 * to push data into the views. inflate creates the row from its layout with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.model.FactorModel_Save;

public abstract class FactorItemBinding extends ViewDataBinding {

    /**
     * Not final and not guarded. Assigning these fields directly does not by itself request a
     * rebind or touch any view.
     */
    public boolean selected;
    public FactorModel_Save factor;
    public final TextView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final LinearLayout rowLayout;
    public final EditText quantityInput;
    public final ImageView iconFive;
    public final EditText priceInput;
    public final TextView titleText;
    public final SwipeLayout swipeLayout;
    public final Spinner spinnerInput;

    /**
     * Twelve views come in and eleven fields are kept, with extraIcon not stored. Names shift on
     * the way: iconEnd becomes iconOne, textView becomes titleText, the SwipeLayout priceText
     * becomes swipeLayout and the Spinner titleText becomes spinnerInput.
     */
    public FactorItemBinding(Object bindingComponent, View root,
                             int layoutId,
                             ImageView extraIcon,
                             TextView iconEnd,
                             ImageView cbxItem,
                             ImageView ibAddToCart,
                             ImageView ibEdit,
                             LinearLayout rowLayout,
                             EditText quantityInput,
                             ImageView ibDelete,
                             EditText priceInput,
                             TextView textView,
                             SwipeLayout priceText,
                             Spinner titleText) {
        super(bindingComponent, root, layoutId);
        this.iconOne = iconEnd;
        this.iconTwo = cbxItem;
        this.iconThree = ibAddToCart;
        this.iconFour = ibEdit;
        this.rowLayout = rowLayout;
        this.quantityInput = quantityInput;
        this.iconFive = ibDelete;
        this.priceInput = priceInput;
        this.titleText = textView;
        this.swipeLayout = priceText;
        this.spinnerInput = titleText;
    }

    public static FactorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding generated for this layout does not
        // extend this class. With attachToParent true, the row is added to parent.
        return (FactorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_factor_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFactor(FactorModel_Save factor);

    public abstract void setEditing(boolean ditingMode);
}

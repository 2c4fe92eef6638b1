/*
 * Abstract base binding for the store invoice row layout, holding its text, image and container
 * views for subclasses to fill through the constructor. inflate creates one from that layout with
 * the default binding component and casts the result.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class StoreInvoiceRowBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final RoundedImageView image;
    public final TextView thirdText;
    public final ConstraintLayout container;
    public final TextView lastText;

    public StoreInvoiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , TextView secondText
            , Guideline guideline2
            , Guideline guideline3
            , Guideline guidelineV
            , RoundedImageView image
            , TextView thirdText
            , ConstraintLayout container
            , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.image = image;
        this.thirdText = thirdText;
        this.container = container;
        // The field name differs from the parameter here: textView3 becomes lastText, so callers
        // must pass that view last.
        this.lastText = textView3;
    }

    public static StoreInvoiceRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true the row is added to root. Root may
        // also be given with false only to size the layout parameters.
        return (StoreInvoiceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_store_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

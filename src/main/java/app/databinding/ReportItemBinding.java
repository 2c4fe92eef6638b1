/*
 * Holds a report row's title, subtitle, icon, select check box and layout as final fields, and
 * builds the row from row_report_item through inflate.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public abstract class ReportItemBinding extends ViewDataBinding {
    public final TextView titleText;

    public final AppCompatCheckBox selectCheckBox;

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView subtitleText;

    /**
     * Seven guideline parameters follow subtitleText, so a subclass must pass all of them, in
     * order, for the call to match.
     */
    public ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, AppCompatCheckBox selectCheckBox,
        ConstraintLayout rootLayout, ImageView iconImage,
        TextView subtitleText, Guideline v1Guideline, Guideline v3Guideline,
        Guideline v4Guideline, Guideline v5Guideline,
        Guideline v6Guideline, Guideline v7Guideline, Guideline v9Guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.selectCheckBox = selectCheckBox;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates row_report_item with the default binding component and casts the result. With
     * attachToRoot true the row is added to root; otherwise root only supplies the layout
     * parameters.
     */
    public static ReportItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ReportItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_report_item, root
                , attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

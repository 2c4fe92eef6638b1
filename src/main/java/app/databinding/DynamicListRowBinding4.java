package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DynamicListRowBinding4 extends ViewDataBinding {

    public final TextView titleText;
    public final RoundedImageView thumbnail;
    public final CardView card;
    public final TextView subtitleText;

    public DynamicListRowBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundedImageView thumbnail, CardView card, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.card = card;
        this.subtitleText = subtitleText;
    }

    public static DynamicListRowBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates row_dynamic_list_tdp; the cast assumes that layout produces this binding.
        return (DynamicListRowBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_list_tdp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

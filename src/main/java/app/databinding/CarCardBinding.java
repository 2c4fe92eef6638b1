package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract holder for a vehicle card row (row_card_adapter): names, the plate's parts and the
 * vehicle's reminders.
 */
public abstract class CarCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView companyTitleText;

    @NonNull
    public final MaterialCardView mainCard;

    @NonNull
    public final TextView vehicleTitleText;

    @NonNull
    public final TextView plateFirstText;

    @NonNull
    public final TextView plateLetterText;

    @NonNull
    public final ImageView plateSpecialText;

    @NonNull
    public final TextView plateNumberText;

    @NonNull
    public final TextView plateSeriesText;

    @NonNull
    public final FrameLayout plaqueLayout;

    @NonNull
    public final RecyclerView remindersRecycler;

    @NonNull
    public final TextView createYearText;

    public CarCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyTitleText, MaterialCardView mainCard, TextView vehicleTitleText, TextView plateFirstText, TextView plateLetterText, ImageView plateSpecialText, TextView plateNumberText, TextView plateSeriesText, FrameLayout plaqueLayout, RecyclerView remindersRecycler, TextView createYearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyTitleText  = companyTitleText;
        this.mainCard          = mainCard;
        this.vehicleTitleText  = vehicleTitleText;
        this.plateFirstText    = plateFirstText;
        this.plateLetterText   = plateLetterText;
        this.plateSpecialText  = plateSpecialText;
        this.plateNumberText   = plateNumberText;
        this.plateSeriesText   = plateSeriesText;
        this.plaqueLayout      = plaqueLayout;
        this.remindersRecycler = remindersRecycler;
        this.createYearText    = createYearText;
    }

    public static CarCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CarCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_card_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

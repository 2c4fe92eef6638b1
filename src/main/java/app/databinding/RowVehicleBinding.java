/*
 * Abstract binding for a vehicle row: thumbnail, status, edit and side icons plus title, detail
 * and price texts in a ConstraintLayout. It has four variables, a VehicleModel_Save and three
 * VehicleCallback slots. The variable fields are public and nothing in this class writes them.
 * Each has an abstract @Nullable setter for a concrete subclass, and the static inflate helper
 * builds the row from its layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowVehicleBinding extends ViewDataBinding {
    /**
     * The dealer, vehicle and owner callbacks share the VehicleCallback type, so handing one to
     * the wrong setter compiles without complaint.
     */
    public com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback mDealerCallback;
    public com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback mVehicleCallback;
    public com.velvelio.carfriend.database.model.VehicleModel_Save mVehicle;
    public com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback mOwnerCallback;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView thumbIcon;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.ImageView editIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Fourteen view arguments in a fixed order. Several ImageViews and three TextViews sit next to
     * others of the same type, so a swap such as titleText with detailText still compiles but
     * binds the wrong view.
     */
    public RowVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , com.google.android.material.card.MaterialCardView thumbIcon2
        , android.widget.ImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView thumbIcon
        , android.widget.ImageView statusIcon
        , androidx.constraintlayout.widget.Guideline v1
        , androidx.constraintlayout.widget.Guideline v2
        , androidx.constraintlayout.widget.Guideline v3
        , androidx.constraintlayout.widget.Guideline v4
        , android.widget.ImageView editIcon
        , android.widget.TextView titleText
        , android.widget.TextView detailText
        , android.widget.TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.thumbIcon = thumbIcon;
        this.statusIcon = statusIcon;
        this.editIcon = editIcon;
        this.titleText = titleText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    /**
     * Inflates row_vehicle with the default binding component and casts the result to
     * RowVehicleBinding.
     */
    public static RowVehicleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (RowVehicleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_vehicle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setVehicle(@Nullable com.velvelio.carfriend.database.model.VehicleModel_Save Vehicle);

    public abstract void setOwnerCallback(@Nullable com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback OwnerCallback);

    public abstract void setDealerCallback(@Nullable com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback DealerCallback);

    public abstract void setVehicleCallback(@Nullable com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback VehicleCallback);
}

/*
 * Abstract base for a post-card row binding with a detail button and two text views, a setDetail
 * contract for a DynamicDetailModel_Save, and a static inflate for row_card_post_adapter that uses
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

public abstract class CardPostItemBinding extends ViewDataBinding {
    @NonNull
    public final Button detailButton;

    /**
     * Field set by subclasses through setDetail. It is not assigned in this class.
     */
    public DynamicDetailModel_Save model;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;



    /**
     * Views arrive by position: the title text, the button, the card, then the name text.
     */
    public CardPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, Button detailButton, MaterialCardView cardContainer, TextView nameText    
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.detailButton = detailButton;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    /**
     * Implementations must accept a null model.
     */
    public abstract void setDetail(@Nullable DynamicDetailModel_Save model);

    @NonNull
    public static CardPostItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns its binding; the cast throws ClassCastException if that binding is not
        // a CardPostItemBinding.
        return (CardPostItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_card_post_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

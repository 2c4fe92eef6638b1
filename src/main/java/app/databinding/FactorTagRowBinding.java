/*
 * Exposes the card of the factor tag row and a factor variable. inflate() builds
 * R.layout.row_factor_tag with the default binding component and casts the result.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;

public abstract class FactorTagRowBinding extends ViewDataBinding {
    
    public final MaterialCardView card;
    
    
    public FactorTagRowBinding(Object _bindingComponent, View _root, int _localFieldCount
         , MaterialCardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
    /**
     * Each concrete subclass must implement this setter; mFactor is the public field declared for
     * the factor value.
     */
    public abstract void setFactor(FactorModel_Save factor);
    
    
    public FactorModel_Save mFactor;
    
    
    public static FactorTagRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException unless the binding created for row_factor_tag is a
        // FactorTagRowBinding.
        return (FactorTagRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_factor_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

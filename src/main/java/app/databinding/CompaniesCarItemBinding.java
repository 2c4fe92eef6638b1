/*
 * Abstract binding for the row_vprice_detail layout, holding two text views and two image views
 * plus a car record and two callbacks that concrete subclasses receive through the setters.
 * inflate is the entry point: it inflates the layout with the default binding component and casts
 * the result. The generated binding for that layout must therefore extend this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.CompaniesCarCallback;

import androidx.databinding.DataBindingUtil;

public abstract class CompaniesCarItemBinding extends ViewDataBinding {
    
    public final ImageView actionIcon;
    public final ImageView iconView;
    public CompaniesCar_Save companiesCar;
    public CompaniesCarCallback carCallback;
    public CompaniesCarCallback detailCallback;
    public final TextView primaryText;
    public final TextView secondaryText;
    
    public abstract void setCompaniesCar(CompaniesCar_Save companiesCar);
    
    public abstract void setCarCallback(CompaniesCarCallback callback);
    
    public abstract void setDetailCallback(CompaniesCarCallback callback);
    
    /**
     * The view references come from the subclass's mapping of the inflated layout; localFieldCount
     * is passed straight to ViewDataBinding.
     */
    public CompaniesCarItemBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText, ImageView iconView, ImageView actionIcon) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
    }
    
    /**
     * If the layout's binding class is not a CompaniesCarItemBinding, the cast fails at runtime.
     * With attachToRoot false, the caller adds the returned view itself.
     */
    public static CompaniesCarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CompaniesCarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_vprice_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

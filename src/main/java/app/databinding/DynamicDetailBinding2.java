/*
 * Abstract base for a detail screen binding that keeps a submit button and a description text. It
 * also carries two layout variables, a callback and a vendor model, which concrete subclasses
 * store and rebind through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

public abstract class DynamicDetailBinding2 extends ViewDataBinding {
    public final TextView descText;
    
    public DynamicDetailCallback callback;
    public final Button submitButton;
    public VendorModel_Save vendor;
    
    public DynamicDetailBinding2(final Object o, final View view, final int n, final Button submitButton, final TextView descText) {
        // The Object argument is the binding component and n is the count of observed fields.
        super(o, view, n);
        this.submitButton = submitButton;
        this.descText = descText;
    }
    
    public abstract void setCallback(final DynamicDetailCallback callback);
    
    public abstract void setVendor(final VendorModel_Save vendor);
}

/*
 * Abstract binding for a row of an image, a title and a nested recycler. Its static inflate builds
 * the binding from the row_vprice layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public abstract class RowVpriceBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    
    /**
     * Parameter order is image, title, recycler, which differs from the field order, so callers
     * must follow this signature.
     */
    public RowVpriceBinding(final Object o, final View view, final int n, final ImageView imageView, final TextView titleView, final RecyclerView recyclerView) {
        super(o, view, n);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    
    public static RowVpriceBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // b decides whether the inflated root joins viewGroup, and the returned binding is cast to
        // this type.
        return (RowVpriceBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_vprice, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract binding for a tag row with a single name text and two variables, a DynamicModel_Save
 * model and a DynamicCallback, each set through its own abstract setter.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowRoadmapTagBinding extends ViewDataBinding {
    /**
     * Public holders for the two variables; this class assigns neither, and both setters accept
     * null.
     */
    public com.velvelio.carfriend.database.model.DynamicModel_Save mModel;
    public com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback mCallback;
    @NonNull
    public final android.widget.TextView name;

    public RowRoadmapTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    /**
     * Inflates row_roadmap_tag with the default binding component and casts the result to this
     * type.
     */
    public static RowRoadmapTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (RowRoadmapTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_roadmap_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable com.velvelio.carfriend.database.model.DynamicModel_Save Model);

    public abstract void setCallback(@Nullable com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback Callback);
}

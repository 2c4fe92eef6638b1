/*
 * Abstract binding for the row_history_log layout. Its constructor receives eleven views but keeps
 * six: the row layout, the edit and delete buttons and the three log text views. circleRadio and
 * the four Guidelines are only accepted. inflate builds the binding for that layout through
 * inflateInternal with the default component and casts it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public abstract class RowHistoryLogBinding extends ViewDataBinding {
    public final ImageView deleteButton;
    public final ImageView editButton;
    public final TextView logDate;
    public final TextView logName;
    public final TextView logTitle;
    public final ConstraintLayout rowLayout;

    /**
     * Parameter order is fixed: the subclass passes circleRadio first and the Guidelines v1, v3,
     * v5 and v7 last.
     */
    public RowHistoryLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circleRadio, ConstraintLayout rowLayout
        , ImageView deleteButton, ImageView editButton, TextView logDate, TextView logName
        , TextView logTitle, Guideline v1, Guideline v3, Guideline v5, Guideline v7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.logDate = logDate;
        this.logName = logName;
        this.logTitle = logTitle;
    }

    public static RowHistoryLogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (RowHistoryLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_history_log, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

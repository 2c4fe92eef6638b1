/*
 * Holds the message text, time text and container of a log row layout, and provides a static
 * inflate that creates the row and its binding in one call.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class ImportantLogRowBinding extends ViewDataBinding  {

    /**
     * Inflates row_important_log with the default binding component and casts the returned binding
     * to this type; passing true for isAttachedToViewGroup also adds the row to viewGroup.
     */
    public static ImportantLogRowBinding inflate(LayoutInflater inflater
        , ViewGroup viewGroup, boolean isAttachedToViewGroup) {
        return (ImportantLogRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_important_log, viewGroup, isAttachedToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    // views
    public final TextView messageText;
    public final FrameLayout containerLayout;
    public final TextView timeText;

    public ImportantLogRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
        , FrameLayout containerLayout
        , TextView timeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.containerLayout = containerLayout;
        this.timeText = timeText;
    }

}

/*
 * Abstract base for a list screen binding that keeps a RecyclerView for the data, empty-state
 * views, a retry button with an error text, two ProgressView shapes, a page title and an extra
 * text field. Subclasses supply every view through one positional constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;

/**
 * Describes the view references exposed by the list screen layout for derived bindings.
 */
public abstract class ListPageBinding extends ViewDataBinding {

    @NonNull
    public final ProgressView collapseShape8;
    @NonNull
    public final MaterialButton retryBtn;
    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ConstraintLayout emptyContent;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final ProgressView expandShape8;

    @NonNull
    public final RecyclerView dataList;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView extraField;

    /**
     * Order matters: for example retryBtn is the ninth view argument, right after expandShape8.
     */
    public ListPageBinding(
            Object component,
            View rootView,
            int localFieldCount,
            ImageView emptyIcon,
            ConstraintLayout emptyContent,
            View dataContent,
            ProgressView collapseShape8,
            TextView emptyTitle,
            TextView dataCount,
            LinearLayout errorBox,
            ProgressView expandShape8,
            MaterialButton retryBtn,
            TextView errorText,
            RecyclerView dataList,
            CardView pageHeader,
            TextView pageTitle,
            TextView extraField) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking with it.
        super(component, rootView, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyContent = emptyContent;
        this.collapseShape8 = collapseShape8;
        this.emptyTitle = emptyTitle;
        this.expandShape8 = expandShape8;
        this.retryBtn = retryBtn;
        this.errorText = errorText;
        this.dataList = dataList;
        this.pageTitle = pageTitle;
        this.extraField = extraField;
    }
}

/*
 * Gives typed access to five views of a layout: an amount text, a title, a progress loader, an OK
 * button and a recycler. A generated subclass maps the views and passes them in, and the
 * constructor stores them after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

public abstract class AvarezBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final TextView          titleText;

    @NonNull
    public final ProgressView      loader;

    @NonNull
    public final Button            okButton;

    @NonNull
    public final RecyclerView      recycler;

    public AvarezBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView amountText, MaterialCardView avarezCard, TextView titleText, ProgressView loader, Button okButton, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText  = titleText;
        this.loader     = loader;
        this.okButton   = okButton;
        this.recycler   = recycler;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base class for the short form layout.
 */
public abstract class ShortFormBinding extends ViewDataBinding {
    /** Input field for the code value. */
    @NonNull
    public final AppCompatEditText codeInput;

    /** Label of the code input. */
    @NonNull
    public final TextView codeLabel;

    /** Title label. */
    @NonNull
    public final TextView titleLabel;

    /** Input field for the value. */
    @NonNull
    public final AppCompatEditText valueInput;

    // The third-party insurance date label (choosePersonInsuranceDate) under the name
    // InsuranceFragment reads.
    public final TextView valueLabel;

    /**
     * Creates a new binding instance with references to all the required views.
     */
    public ShortFormBinding(
        final Object component,
        final View root,
        final int localFieldCount,
        final AppCompatEditText codeInput,
        final TextView codeLabel,
        final TextView titleLabel,
        final Guideline guideline1,
        final Guideline guideline2,
        final Guideline guideline3,
        final View view,
        final AppCompatEditText valueInput) {
        // The guidelines and the plain view argument are received but not stored.
        super(component, root, localFieldCount);
        this.codeInput = codeInput;
        this.codeLabel = codeLabel;
        this.titleLabel = titleLabel;
        this.valueInput = valueInput;
        this.valueLabel = titleLabel;
    }
}

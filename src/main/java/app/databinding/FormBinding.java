/*
 * Abstract base for a form binding that keeps inputs for name, code, phone, email, city and
 * address, a region spinner, a code label and submit and cancel buttons. It also carries a handler
 * fragment and a dirty flag. Subclasses pass the views through the constructor and implement
 * setDirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.Spinner;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final AppCompatEditText addressInput;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatEditText cityInput;
    @NonNull
    public final TextView codeLabel;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final Spinner regionSpinner;
    public boolean dirty;

    // The layout's "handler" variable: the fragment that handles this screen.
    public androidx.fragment.app.Fragment handler;

    /**
     * Stores the reference only: it sets no flag and requests no rebind, so no view is refreshed
     * by this call.
     */
    public void setHandler(androidx.fragment.app.Fragment handler) {
        this.handler = handler;
    }

    /**
     * Views are positional: nameInput is the first view and codeLabel the third, so a subclass
     * must pass them in exactly this order.
     */
    public FormBinding(final Object obj, final View view, final int n, final AppCompatEditText nameInput, final TextView titleLabel, final TextView codeLabel, final MaterialButton submitButton, final AppCompatEditText codeInput, final AppCompatEditText phoneInput, final AppCompatEditText emailInput, final Guideline guideline, final Guideline guideline2, final Guideline guideline3, final AppCompatEditText cityInput, final AppCompatEditText addressInput, final MaterialButton cancelButton, final Spinner regionSpinner) {
        super(obj, view, n);
        this.cancelButton = cancelButton;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.cityInput = cityInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.codeLabel = codeLabel;
        this.regionSpinner = regionSpinner;
    }

    /**
     * Each subclass decides how the value is stored and bound.
     */
    public abstract void setDirty(final boolean p0);
}

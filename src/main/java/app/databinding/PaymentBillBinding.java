/*
 * Gives typed access to the views of a payment bill row and holds the data for it. Thirteen final
 * view fields are set once by the constructor, and a payment record and two callbacks sit in
 * public mutable fields. The static inflate builds the row from R.layout.row_payment_bill. The
 * three abstract setters are where a concrete subclass takes the payment and the callbacks.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;

public abstract class PaymentBillBinding extends ViewDataBinding {

    @NonNull
    public final TextView           titleText;

    @NonNull
    public final TextView           amountText;

    @NonNull
    public final TextView           dateText;

    /**
     * The only LinearLayout among the views; the rest are text views, one image and one button.
     */
    @NonNull
    public final LinearLayout       container;

    @NonNull
    public final ImageView          icon;

    @NonNull
    public final TextView           payerText;

    @NonNull
    public final TextView           receiverText;

    @NonNull
    public final TextView           statusText;

    @NonNull
    public final TextView           referenceText;

    @NonNull
    public final TextView           typeText;

    @NonNull
    public final TextView           feeText;

    @NonNull
    public final MaterialButton     payButton;

    @NonNull
    public final TextView           noteText;

    public PaymentCallback billCallback;

    public PaymentCallback paymentCallback;

    public PaymentModel_Save payment;

    /**
     * Calls the base constructor first, then stores each view argument in the field of the same
     * name.
     */
    public PaymentBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView amountText, TextView dateText, LinearLayout container, ImageView icon, TextView payerText, TextView receiverText, TextView statusText, TextView referenceText, TextView typeText, TextView feeText, MaterialButton payButton, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText     = titleText;
        this.amountText    = amountText;
        this.dateText      = dateText;
        this.container     = container;
        this.icon          = icon;
        this.payerText     = payerText;
        this.receiverText  = receiverText;
        this.statusText    = statusText;
        this.referenceText = referenceText;
        this.typeText      = typeText;
        this.feeText       = feeText;
        this.payButton     = payButton;
        this.noteText      = noteText;
    }

    @NonNull
    public static PaymentBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. When root is null, attachToRoot is ignored
        // and the row is returned unattached. The cast assumes the layout's generated binding
        // extends this class.
        return (PaymentBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_payment_bill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPayment(@Nullable PaymentModel_Save payment);

    public abstract void setBillCallback(@Nullable PaymentCallback callback);

    public abstract void setPaymentCallback(@Nullable PaymentCallback paymentCallback);
}

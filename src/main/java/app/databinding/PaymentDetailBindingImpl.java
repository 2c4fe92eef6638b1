/*
 * Binds the payment detail layout. It maps thirteen views from the root, passes them to
 * PaymentBillBinding, and turns taps on the icon and the pay button into callbacks that receive
 * the current payment. The setters for the payment and the two callbacks store the value, mark a
 * dirty bit, notify the property change and request a rebind. executeBindings attaches the two
 * click listeners only when the full-rebind bit 0x8 is pending. The payment and callbacks are not
 * pushed into views; they are read when a tap arrives.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;


public class PaymentDetailBindingImpl extends PaymentBillBinding implements app.ui.click.ItemClickListener.ClickCallback {
    /**
     * Bits: 0x1 from setPaymentCallback, 0x2 from setPayment, 0x4 from setBillCallback, 0x8 from
     * invalidateAll; -1 holds only until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * Built once per binding with this binding as callback and with id 1 or 2, which are the ids
     * onItemClicked switches on.
     */
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 3 to 12 are filled by id through sViewsWithIds; slots 0 to 2 are the container,
        // the icon and the pay button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[7], (MaterialButton) bindings[2], (TextView) bindings[6]);
        // The three views without id entries have their tags cleared once mapping is done.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.payButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created before invalidateAll schedules the rebind that attaches them.
        this.firstClickListener = new app.ui.click.ItemClickListener(this, 1);
        this.secondClickListener = new app.ui.click.ItemClickListener(this, 2);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountTV, 3);
        sViewsWithIds.put(R.id.billIdTV, 4);
        sViewsWithIds.put(R.id.paymentIdTV, 5);
        sViewsWithIds.put(R.id.trackingCodeTV, 6);
        sViewsWithIds.put(R.id.referenceTV, 7);
        sViewsWithIds.put(R.id.invoiceNumberTV, 8);
        sViewsWithIds.put(R.id.barcodeTV, 9);
        sViewsWithIds.put(R.id.paymentDateTimeTV, 10);
        sViewsWithIds.put(R.id.deleteFromPolicePlus10DateTV, 11);
        sViewsWithIds.put(R.id.deleteFromRahvar120DateTV, 12);
    }


    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rebind
            // leaves its bit for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // flag 0x8 is only set by invalidateAll, so the listeners are attached on a full rebind
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this.icon.setOnClickListener(firstClickListener);
            this.payButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPayment(PaymentModel_Save payment) {
        this.payment = payment;
        synchronized(this) {
            // 0x2 is not tested by executeBindings, so the rebind it requests changes no view; the
            // stored payment is read on the next tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPaymentCallback(PaymentCallback paymentCallback) {
        this.billCallback = paymentCallback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBillCallback(PaymentCallback billCallback) {
        this.paymentCallback = billCallback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        boolean viewDataBindingNullCheck = false;
        // Both payment locals read the same field, so either case passes the payment current at
        // tap time, which may be null.
        com.velvelio.carfriend.database.model.PaymentModel_Save paymentCallBackVariablePayment = payment;
        com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverI = null;
        com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverII = null;
        com.velvelio.carfriend.database.model.PaymentModel_Save paymentCallBackPARAMPayment = payment;

        // Any other id matches no case and is ignored.
        switch(id) {
            // Id 1 belongs to the icon's listener: it calls onReceive on billCallback when that is
            // non-null.
            case 1: {
                paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverI = billCallback;
                viewDataBindingNullCheck = (paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverI) != (null);

                if (viewDataBindingNullCheck) {
                    paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverI.onReceive(paymentCallBackVariablePayment);
                }
                break;
            }
            // Id 2 belongs to the pay button's listener: it calls onReceive on paymentCallback
            // when that is non-null, so a tap with no callback set does nothing.
            case 2: {
                paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverII = paymentCallback;
                viewDataBindingNullCheck = (paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverII) != (null);

                if (viewDataBindingNullCheck) {
                    paymentCallbackPaymentCallbackLiveDataPaymentCallbackNotifyReceiverII.onReceive(paymentCallBackPARAMPayment);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

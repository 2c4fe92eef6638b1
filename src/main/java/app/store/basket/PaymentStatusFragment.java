/*
 * Shows the outcome of a basket order and then discards the saved basket. basketId, isSuccess and
 * payResponse are public fields that are read only when the view is created, so they must be set
 * before that. onViewCreated binds the layout and calls showPaymentStatus, which writes the
 * tracking codes, zeroes the saved basket count and requests deletion of any saved basket. It then
 * attaches DeleteBasketObserver to the deletion result.
 */
package app.store.basket;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.PayResObject;
import com.velvelio.carfriend.mvvm.viewModel.PaymentStatusViewModel;

import app.base.BindingFragment;
import app.databinding.ReceiptBindingBase2;
import app.prefs.PrefsHelper;

public class PaymentStatusFragment extends BindingFragment {
    public PaymentStatusViewModel viewModel;
    public ReceiptBindingBase2 binding34;
    public Integer basketId;
    public boolean isSuccess;
    public PayResObject payResponse;

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(PaymentStatusViewModel.class);
        return viewModel;
    }

    /**
     * Show Payment Status
     */
    public final void showPaymentStatus() {
        // set order tracking code
        String txt = "کد پیگیری سفارش شما: " + basketId;
        // The order tracking code shown here is the basket id itself. When isSuccess is false, the
        // success text below keeps its layout value.
        binding34.rahgiriText.setText(txt);

        // set payment status
        if (isSuccess)
            binding34.successPayText.setText("ثبت سفارش با موفقیت انجام شد");

        // show payment tracking code if exist
        if (payResponse != null && payResponse.getTrackingCode() != null) {
            // This runs only when both payResponse and its tracking code are non-null; otherwise
            // the payment code text keeps its layout value.
            txt = "کد پیگیری پرداخت شما: " + payResponse.getTrackingCode();
            binding34.rahgiriPardakhtText.setText(txt);
        }

        // reset basket count
        PrefsHelper.setBasketCount(0);
        // The basket the order summary refilled is deleted on the server before its id is reset.

        if (PrefsHelper.getBasketId() != -1) {
            // delete basket
            viewModel.deleteProductBasket(PrefsHelper.getBasketId());
        }
        // This runs whether or not a basket was saved, and leaves -1, the value the check above
        // treats as no basket.
        PrefsHelper.setBasketId(-1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding34 = (ReceiptBindingBase2) binding;

        // If showPaymentStatus throws, the back listener and the deletion observer are not
        // attached. The stack trace is printed and pending bindings still run below.
        try {
            // show payment status
            showPaymentStatus();

            binding34.backBtn.setOnClickListener(new PaymentBackClickListener(this));

            // delete product basket
            viewModel.deleteProductBasketLiveData().observe(this, new DeleteBasketObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // update binding
        binding34.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_status_frag;
    }
}

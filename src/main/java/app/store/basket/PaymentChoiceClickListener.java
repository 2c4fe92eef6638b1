/*
 * Starts payment for the basket shown in PrePayFragment. A positive total opens a
 * PaymentTypeDialog limited to the fragment's paymentTypes. The chosen type string then picks a
 * wallet, online or pay-at-home request on the fragment's view model. A zero total goes straight
 * to the pay-at-home request, and a negative total does nothing.
 */
package app.store.basket;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;
import app.util2.ToastUtils;

import java.util.List;

public class PaymentChoiceClickListener implements View.OnClickListener {

    public final PrePayFragment basketFragment;

    public PaymentChoiceClickListener(PrePayFragment basketFragment) {

        this.basketFragment = basketFragment;
    }

    @Override
    public void onClick(View view) {

        if (basketFragment.totalPrice > 0) {
            List<Integer> paymentTypes = basketFragment.paymentTypes;
            StringCallback callback = new StringCallback() {
                @Override
                public void onReceive(String data) {
                    if (data.equalsIgnoreCase("wallet")) {
                        // Wallet credit is MainActivity.lastPrice clamped at zero, so the host
                        // must be MainActivity. For example, lastPrice -200 gives credit 0, which
                        // never covers a positive total.
                        long walletCredit = ((MainActivity) basketFragment.activity).lastPrice < 0 ? 0 : ((MainActivity) basketFragment.activity).lastPrice;

                        if (walletCredit >= basketFragment.totalPrice) {
                            basketFragment.binding35.expandShape8.start();
                            BillTokenRequest tokenRequest = new BillTokenRequest();
                            tokenRequest.setOrderId(String.valueOf(basketFragment.basketId));
                            tokenRequest.setType("BASKET");
                            basketFragment.viewModel.payByWallet(tokenRequest);
                        } else {
                            ToastUtils.showToast(basketFragment.getString(R.string.walletCreditIsNotEnough));
                        }
                    } else if (data.equalsIgnoreCase("online")) {
                        AddToBasketBody addBasket = new AddToBasketBody();
                        addBasket.setOrder_id(basketFragment.basketId);
                        // The amount sent is ten times totalPrice, e.g. a total of 1500 is sent as
                        // 15000.
                        addBasket.setAmount(basketFragment.totalPrice * 10);
                        basketFragment.viewModel.getSaleToken(addBasket);
                    } else if (data.equalsIgnoreCase("home")) {
                        basketFragment.binding35.expandShape8.start();
                        BillTokenRequest tokenRequest = new BillTokenRequest();
                        tokenRequest.setOrderId(String.valueOf(basketFragment.basketId));
                        tokenRequest.setType("BASKET");
                        basketFragment.viewModel.payAtHome(tokenRequest);
                    }
                    // Runs for every choice, so an unrecognised string closes the dialog without
                    // sending any request.
                    basketFragment.paymentTypeHolder.dismiss();
                }
            };
            // Stored on the fragment before it is shown, so the callback above can close it later
            // through paymentTypeHolder.
            basketFragment.paymentTypeHolder = new PaymentTypeDialog();
            basketFragment.paymentTypeHolder.setStyle(2, R.style.TransparentDialogCancelable);
            basketFragment.paymentTypeHolder.callback = callback;
            basketFragment.paymentTypeHolder.paymentTypes = paymentTypes;
            basketFragment.paymentTypeHolder.show(basketFragment.getChildFragmentManager(), "type");
        } else if (basketFragment.totalPrice == 0) {
            // With nothing to charge, no type dialog is shown and the basket goes straight to a
            // pay-at-home request.
            basketFragment.binding35.expandShape8.start();
            BillTokenRequest tokenRequest = new BillTokenRequest();
            tokenRequest.setOrderId(String.valueOf(basketFragment.basketId));
            tokenRequest.setType("BASKET");
            basketFragment.viewModel.payAtHome(tokenRequest);
        }
    }
}

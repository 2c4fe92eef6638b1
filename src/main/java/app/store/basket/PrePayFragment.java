/*
 * Runs checkout for the saved basket: completes it on the server, shows its invoice, and handles
 * payment through PaymentInitiator, the wallet or the pay-at-home path. onViewCreated reads the
 * saved basket id, sends it with addToBasketBody to complete the basket, and registers the
 * observers. A successful completion requests the invoice. The invoice handler lists the products,
 * shows the amounts, sends the same products to addProductBasket and keeps the offered payment
 * types. A sale token reply launches PaymentInitiator, and a successful result from it leads to
 * confirmPayment. Confirmation, wallet and pay-at-home replies open the payment result screen.
 */
package app.store.basket;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import app.util.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentWalletResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketInvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketTotalResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.PrePayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingFragment;
import app.databinding.ListPageBinding;
import app.dynamic.content.DynamicDetailFragment;
import app.prefs.PrefsHelper;
import app.ui.adapter.BasketProductAdapter;
import app.util2.ToastUtils;

/**
 * Basket fragment to show and checkout
 */
public class PrePayFragment extends BindingFragment {
    public PrePayViewModel viewModel;
    public ListPageBinding binding35;
    /**
     * Set only by newInstance and sent unchanged, together with the saved basket id, when the view
     * is created.
     */
    public AddToBasketBody addToBasketBody;
    public PaymentTypeDialog paymentTypeHolder;

    /**
     * Empty until a sale token reply carries a token. The same token is sent in the confirmation
     * request after the payment activity returns.
     */
    public String token = "";
    /**
     * Copied from preferences once, in onViewCreated. It keeps that id after the completion reply
     * resets the saved id to -1, and is used for the invoice request, the confirmation order id
     * and the result screen.
     */
    public int basketId;
    /**
     * The goods total plus shipping, recomputed on each invoice reply. For example, goods of 50000
     * and a transferPrice of 25005 give 52500, because the shipping is divided by 10 in
     * whole-number arithmetic.
     */
    public Long totalPrice = (long) 0;

    /**
     * Replaced only when an invoice reply lists at least one type; otherwise it keeps its previous
     * value, which starts as null.
     */
    public List<Integer> paymentTypes;
    /**
     * The last errorType extra from the payment activity, or 0 when that extra is absent.
     */
    public Integer errorType;

    /**
     * Every observer in this fragment passes this callback to ToastUtils.checkResponse. Each
     * failure kind shows a fixed string resource instead of the server message, and onNotFound
     * shows nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showMessage(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onFailed(String message) {
            ToastUtils.showMessage(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNotFound(String message) {
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showMessage(getString(R.string.tokenExpireMessage));
        }
    };

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(PrePayViewModel.class);
        return viewModel;
    }

    /**
     * observe live data
     */
    public final void observeLiveData() {
        // complete basket
        viewModel.setCompleteBasketLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                StoreBasketTotalResponseObject response = (StoreBasketTotalResponseObject) o;

                // A null or rejected reply skips the invoice request. In every case the stored
                // basket id and count are cleared below, while this fragment's basketId field
                // keeps the old id.
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // show invoice
                        viewModel.getBasketInvoice(basketId);
                    }
                }

                // clear basket saved
                PrefsHelper.setBasketId(-1);
                PrefsHelper.setBasketCount(0);
            }
        });

        // confirm payment
        viewModel.confirmPaymentLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                PaymentNewResponseObject response = (PaymentNewResponseObject) o;

                // Only an accepted reply stops the two loaders and returns. It opens the result
                // screen only when extra_data reports paid, so an accepted but unpaid reply ends
                // without any message. A null or rejected reply falls through to the
                // errorInPaidBillMoneyWillReturnCredit toast.
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // hide wait
                        binding35.expandShape8.stop();
                        binding35.collapseShape8.stop();

                        // check result of bill payment
                        if (response.extra_data != null && response.extra_data.paid)
                            ((MainActivity) activity).showPaymentResult(basketId, response.extra_data.response, false);

                        // exit
                        return;
                    }
                }

                ToastUtils.showMessage(getString(R.string.errorInPaidBillMoneyWillReturnCredit));
            }
        });

        // pay by wallet
        viewModel.payByWalletLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                PaymentWalletResponseObject response = (PaymentWalletResponseObject) o;

                // Follows the same flow as the confirmation observer, except that an accepted
                // reply always opens the result screen and passes no payment response object.
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // hide wait
                        binding35.expandShape8.stop();
                        binding35.collapseShape8.stop();

                        // check result of bill payment
                        ((MainActivity) activity).showPaymentResult(basketId, null, false);

                        // exit
                        return;
                    }
                }

                // show error message
                ToastUtils.showMessage(getString(R.string.errorInPaidBillMoneyWillReturnCredit));
            }
        });

        // pay at home
        viewModel.payAtHomeLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                PaymentWalletResponseObject response = (PaymentWalletResponseObject) o;

                // Identical to the wallet observer except that true is passed as the last
                // showPaymentResult argument.
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // hide wait
                        binding35.expandShape8.stop();
                        binding35.collapseShape8.stop();

                        // check result of bill payment
                        ((MainActivity) activity).showPaymentResult(basketId, null, true);

                        // exit
                        return;
                    }
                }

                // show error message
                ToastUtils.showMessage(getString(R.string.errorInPaidBillMoneyWillReturnCredit));
            }
        });

        // add products to basket
        viewModel.addProductBasketLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                StoreBasketResponseObject response = (StoreBasketResponseObject) o;

                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // On an accepted reply, the saved basket count becomes the number of
                        // returned items and the saved basket id becomes the id of the first item.
                        // A null or rejected reply leaves preferences unchanged.
                        PrefsHelper.setBasketCount(response.data.size());
                        PrefsHelper.setBasketId(response.data.get(0).getId());
                    }
                }
            }
        });

        // getBasketInvoice
        viewModel.getBasketInvoiceLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                StoreBasketInvoiceResponseObject response = (StoreBasketInvoiceResponseObject) o;

                // Every invoice reply, even a null or rejected one, ends by stopping
                // collapseShape8, the loader started in onViewCreated.
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // show products
                        if (response.data != null) {
                            BasketProductAdapter adapter = new BasketProductAdapter(response.data.getBasketProducts());
                            binding35.dataList.setAdapter(adapter);

                            // update status
                            long price = 0;
                            // Goods total: discounted unit price times count for each product,
                            // added as a long. For example, 3000 with count 2 plus 1500 with count
                            // 1 gives 7500.
                            for (BasketProductDetailModel m : response.data.getBasketProducts()) {
                                // get total price
                                price += DynamicDetailFragment.getDiscountedPrice(m.getProduct()) * m.getCount();
                            }
                            binding35.errorText.setText("مبلغ کالاها: " + AppUtils.formatLongWithSeparators(price, true));
                            // Shipping is shown as transferPrice divided by 10.0 with its fraction
                            // kept, so 25005 shows as 2500.5. The total below adds only the
                            // whole-number quotient, 2500.
                            binding35.extraField.setText("هزینه ارسال: " + AppUtils.formatFloatWithSeparators(response.extra_data.transferPrice.intValue() / 10.0F, true));
                            totalPrice = price + response.extra_data.transferPrice / 10;
                            binding35.pageTitle.setText("مبلغ کل: " + AppUtils.formatLongWithSeparators(totalPrice, true));

                            // add to server
                            AddProductBody apb = new AddProductBody();
                            // Rebuilds the invoice's products as product id and count pairs for
                            // addProductBasket, whose reply stores the returned basket id and
                            // count in preferences. This happens on every accepted invoice that
                            // has data.
                            ArrayList<AddProductDetailModel> alist = new ArrayList<>();

                            for (int i = 0; i < response.data.getBasketProducts().size(); i++) {
                                AddProductDetailModel m = new AddProductDetailModel();
                                m.setCount(response.data.getBasketProducts().get(i).getCount());
                                m.setId(response.data.getBasketProducts().get(i).getProduct().getId());
                                alist.add(m);
                            }
                            apb.setProducts(alist);

                            // add product to basket
                            viewModel.addProductBasket(apb);

                            // get payment types
                            if (response.data.getPaymentType() != null && response.data.getPaymentType().size() > 0)
                                paymentTypes = response.data.getPaymentType();
                        } else {
                            // remove views
                            binding35.dataList.removeAllViews();
                            // With no invoice data, the list is cleared, the empty title is shown,
                            // the total text is blanked, and retryBtn is hidden; retryBtn's click
                            // listener is PaymentChoiceClickListener.
                            binding35.emptyTitle.setVisibility(View.VISIBLE);
                            binding35.pageTitle.setText("");
                            binding35.retryBtn.setVisibility(View.GONE);
                        }
                    }
                }

                // hide wait
                binding35.collapseShape8.stop();
            }
        });

        // getSaleToken
        viewModel.getSaleTokenLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                StoreBasketResponseObject response = (StoreBasketResponseObject) o;

                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean show = response.showMsg;
                    String showType = response.showMsgType;

                    // show error or message from server
                    if (ToastUtils.checkResponse(status, message, show, showType, activity, errorCallback)) {
                        // The reply needs a non-empty list whose first item has a token. Otherwise
                        // nothing happens here and no loader changes.
                        if (response.data != null && response.data.size() > 0 && response.data.get(0).getToken() != null) {
                            token = response.data.get(0).getToken();

                            // start PaymentInitiator Activity
                            Intent intent = new Intent(activity, PaymentInitiator.class);
                            intent.putExtra("Type", "1");
                            intent.putExtra("Token", token);

                            // Request code 274 is the code that onActivityResult checks. The
                            // payment activity receives the Type and Token extras.
                            startActivityForResult(intent, 274);
                        }
                    }
                }
            }
        });
    }

    /**
     * Show error message for payment error type
     */
    public final void showErrorMessage(int errorResource) {
        // Each listed errorType code maps to its own string resource and is shown as an error
        // toast. Any other code, including the 0 used when the extra is missing, gets the generic
        // try-later message.
        if (errorResource == 2) {
            ToastUtils.showError(getString(R.string.error_timeout_msg));
        } else if (errorResource == 1000) {
            ToastUtils.showError(getString(R.string.error_no_connection_msg));
        } else if (errorResource == 1001) {
            ToastUtils.showError(getString(R.string.error_server_msg));
        } else if (errorResource == 1002) {
            ToastUtils.showError(getString(R.string.error_network_msg));
        } else if (errorResource == 201) {
            ToastUtils.showError(getString(R.string.dialog_canceled));
        } else if (errorResource == 2334) {
            ToastUtils.showError(getString(R.string.device_is_root));
        } else {
            ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored. A 274 result that comes with no Intent is
        // also ignored, even if it reports success.
        if (requestCode == 274) {
            if (data != null) {
                String message = data.getStringExtra("message");

                // resultCode 1 with a status of 0 starts confirmation; 0 is also the default when
                // the status extra is absent. A non-zero status only shows the Intent's message,
                // if there is one.
                if (resultCode == 1) {
                    // check payment status
                    Integer status = data.getIntExtra("status", 0);

                    if (status == 0) {
                        // Any exception while building or sending the confirmation request is
                        // caught and dropped without a message.
                        try {
                            // show wait
                            binding35.expandShape8.stop();
                            // The expand loader stops and the collapse loader starts. The
                            // confirmation observer stops both again when it receives an accepted
                            // reply.
                            binding35.collapseShape8.start();

                            // build payment confirmation request
                            BillTokenRequest btr = new BillTokenRequest();
                            btr.setToken(token);
                            // The order id is the basket id as a decimal string and the type is
                            // always BASKET. The token is the one stored from the sale token
                            // reply.
                            btr.setOrderId(String.valueOf(basketId));
                            btr.setType("BASKET");

                            // confirm payment
                            viewModel.confirmPayment(btr);
                        } catch (Exception ex) {
                        }
                    } else if (message != null && !message.isEmpty()) {
                        // show error message from server
                        ToastUtils.showError(message);
                    }
                } else if (resultCode == 2) {
                    // show error for error type
                    errorType = data.getIntExtra("errorType", 0);
                    // Result codes 2 and 5 are handled the same way. Any other code only shows the
                    // Intent's message when it is non-empty.
                    showErrorMessage(errorType);
                } else if (resultCode == 5) {
                    // show error for error type
                    errorType = data.getIntExtra("errorType", 0);
                    showErrorMessage(errorType);
                } else if (message != null && !message.isEmpty()) {
                    // show error message from server
                    ToastUtils.showError(message);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            binding35 = (ListPageBinding) binding;

            // show wait
            binding35.collapseShape8.start();

            // The basket id is read before the completion request is sent and is held in the
            // field, because the completion reply clears the stored value.
            basketId = PrefsHelper.getBasketId();
            viewModel.setCompleteBasket(addToBasketBody, basketId);

            binding35.emptyIcon.setOnClickListener(new PrePayBackClickListener(this));
            binding35.retryBtn.setOnClickListener(new PaymentChoiceClickListener(this));

            // The observers are bound to the view lifecycle owner, so they are removed when this
            // view is destroyed and registered again by the next onViewCreated.
            observeLiveData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // update binding
        binding35.executePendingBindings();
    }

    public static PrePayFragment newInstance(AddToBasketBody addToBasketBody) {
        PrePayFragment fragment = new PrePayFragment();
        // The body is stored in a plain field, not in the fragment arguments, and is read once in
        // onViewCreated.
        fragment.addToBasketBody = addToBasketBody;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_pay_frag;
    }
}

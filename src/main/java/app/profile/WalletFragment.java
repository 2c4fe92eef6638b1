/*
 * Bottom-sheet dialog for adding money to the wallet: the user picks or types an amount, gets a
 * sale token, pays in PaymentInitiator, and the payment is then confirmed with the server. The pay
 * click calls getSaleToken, and that observer launches PaymentInitiator with request code 274.
 * onActivityResult then sends the stored token to confirmPayment. That observer asks for the
 * profile again, and the profile observer shows the credit and stops the loading view. The fields
 * amount and token carry state between these steps.
 */
package app.profile;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.DataResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.WalletViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import app.util.AppUtils;

import app.databinding.WalletBinding;
import app.util2.ToastUtils;

import java.util.List;

public class WalletFragment extends AppCompatDialogFragment {
    public WalletViewModel viewModel;
    public WalletBinding binding;
    public DefaultActivity activity;
    /**
     * Set by the sale-token observer and read by onActivityResult for confirmPayment; it stays
     * empty if no token has arrived.
     */
    public String token="";
    /**
     * Kept in step with the amount field by afterTextChanged. The pay button and the two step
     * icons read this value rather than the text.
     */
    public long amount=10000L;
    /**
     * Holds the last errorType extra returned by the payment activity with result code 2 or 5.
     */
    public Integer errorType;
    /**
     * Passed to ToastUtils.checkResponse by all three observers, which use it to report failed
     * responses.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showMessage(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showMessage(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {

        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showMessage(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }
    };

    /**
     * Turns an error code from the payment activity into a string-resource toast. Any code not
     * listed, including the default 0, gets the generic try-later message.
     */
    public final void showError(int errorType) {
        if (errorType == 2)
            ToastUtils.showErrorMessage(getString(R.string.error_timeout_msg));
        else if (errorType == 1000)
            ToastUtils.showErrorMessage(getString(R.string.error_no_connection_msg));
        else if (errorType == 1001)
            ToastUtils.showErrorMessage(getString(R.string.error_server_msg));
        else if (errorType == 1002)
            ToastUtils.showErrorMessage(getString(R.string.error_network_msg));
        else if (errorType == 201)
            ToastUtils.showErrorMessage(getString(R.string.dialog_canceled));
        else if (errorType == 2334)
            ToastUtils.showErrorMessage(getString(R.string.device_is_root));
        else ToastUtils.showErrorMessage(getString(R.string.error_occurred_please_try_later));
    }

    /**
     * @description listen the views to do some action
     */
    public final void bindListeners() {
        // The preset buttons only change the text; the text watcher then parses it into amount.
        binding.tenThousandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.amountInput.setText(AppUtils.formatLongWithSeparators(10000L, false));
            }
        });
        binding.twentyThousandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.amountInput.setText(AppUtils.formatLongWithSeparators(20000L, false));
            }
        });
        binding.fiftyThousandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.amountInput.setText(AppUtils.formatLongWithSeparators(50000L, false));
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text skips the request. Because afterTextChanged replaces empty text with
                // "0", this check mostly sees a non-empty value.
                if (binding.amountInput.getText().toString().length() > 0) {
                    binding.loadingView.start();
                    AddToBasketBody addToBasketBody = new AddToBasketBody();
                    // The amount sent is ten times the entered value, e.g. 10,000 is sent as
                    // 100,000.
                    addToBasketBody.setAmount(amount*10L);
                    viewModel.getSaleToken(addToBasketBody);
                }
            }
        });


        binding.amountLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decreases only while amount is above 2000, so 2500 becomes 500 and 2000 stays as
                // it is. The watcher then stores the new value.
                if (amount > 2000L)
                    binding.amountInput.setText(AppUtils.formatLongWithSeparators(amount - 2000L, false));
            }
        });
        binding.amountLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit on the increase, e.g. 10000 becomes 12000.
                binding.amountInput.setText(AppUtils.formatLongWithSeparators(amount + 2000L, false));
            }
        });

        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Spaces and commas are removed before parsing, so "20,000" becomes 20000.
                String string = editable.toString().replace(" ", "");
                if (string.length() > 0) {
                    String amountWithoueComma = string.replace(",", "");
                    amount = Long.parseLong(amountWithoueComma);
                    // Reformat with separators; once formatted, only move the cursor to the end
                    if (AppUtils.formatStringWithSeparators(amountWithoueComma, false).contentEquals(binding.amountInput.getText().toString())) {
                        binding.amountInput.setSelection(binding.amountInput.getText().toString().length());
                    } else
                        binding.amountInput.setText(AppUtils.formatStringWithSeparators(amountWithoueComma, false));
                } else {
                    // Writing "0" starts the watcher again with "0", which then parses to zero and
                    // keeps the text.
                    binding.amountInput.setText("0");
                    amount = 0L;
                }


            }
        });

    }


    @Override
    public  void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the host is a DefaultActivity; with any other host it stays
        // null.
        if (context instanceof DefaultActivity)
            if ((activity = (DefaultActivity) context) == null)
                throw null;
    }

    @Override
    public void onDetach() {
        // Cleared on detach so callbacks that run later do not hold on to the old activity.
        activity = null;
        super.onDetach();
    }

    /**
     * @description Observe the view model's results
     */
    public final void observeViewModel() {
        // On a good response, a toast is shown if extra_data is marked paid, and the profile is
        // requested again. The loading view is left running so the profile observer can stop it.
        // Any other response stops it and shows the credit-return message.
        viewModel.confirmPaymentLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if (response != null && ToastUtils.checkResponse(
                        ((PaymentNewResponseObject) response).status,
                        ((PaymentNewResponseObject) response).msg,
                        ((PaymentNewResponseObject) response).showMsg,
                        ((PaymentNewResponseObject) response).showMsgType,
                        activity, errorCallback)) {
                    DataResponseObject data = ((PaymentNewResponseObject) response).extra_data;
                    if (data != null && data.paid)
                        ToastUtils.showMessage(getString(R.string.successPaidBillMessage));
                    viewModel.getUserProfile();
                } else {
                    binding.loadingView.stop();
                    ToastUtils.showMessage(getString(R.string.errorInPaidBillMoneyWillReturnCredit));
                }
            }
        });

        // Launches the payment activity only when the first basket item has a token, and returns
        // without stopping the loading view. Every other case falls through to stop it.
        viewModel.getSaleTokenLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if (response != null &&
                        ToastUtils.checkResponse(
                                ((StoreBasketResponseObject) response).status,
                                ((StoreBasketResponseObject) response).msg,
                                ((StoreBasketResponseObject) response).showMsg,
                                ((StoreBasketResponseObject) response).showMsgType,
                                activity, errorCallback)) {
                    List<BasketProductDetailModel> data = ((StoreBasketResponseObject) response).data;
                    if (data != null && data.size() > 0) {
                        if (data.get(0).getToken() != null) {
                            token = ((StoreBasketResponseObject) response).data.get(0).getToken();
                            Intent intent = new Intent(activity, PaymentInitiator.class);
                            intent.putExtra("Type", "1");
                            intent.putExtra("Token", token);
                            // Request code 274 is the value onActivityResult checks for.
                            startActivityForResult(intent, 274);
                            return;
                        }
                    }
                }
                binding.loadingView.stop();
            }
        });


        viewModel.getUserProfileLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if (response != null &&
                        ToastUtils.checkResponse(
                                ((UserResponseObject) response).status,
                                ((UserResponseObject) response).msg,
                                ((UserResponseObject) response).showMsg,
                                ((UserResponseObject) response).showMsgType,
                                activity, errorCallback)) {

                    // The loading view stops only when the credit is present and not empty;
                    // otherwise it keeps running.
                    if (((UserResponseObject) response).data.get(0).getCredit() != null && !((UserResponseObject) response).data.get(0).getCredit().isEmpty()) {
                        ((MainActivity) activity).setCredit(Long.parseLong(((UserResponseObject) response).data.get(0).getCredit()));
                        // The credit is shown divided by ten, e.g. "123450" is shown as 12345.0
                        // with separators, while MainActivity gets the undivided value.
                        binding.creditText.setText(AppUtils.formatFloatWithSeparators(Long.parseLong(((UserResponseObject) response).data.get(0).getCredit()) / (float) 10.0 , true));
                        binding.loadingView.stop();
                    }

                }
            }
        });

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The loading view is stopped first. The confirm path starts it again until the profile
        // refresh stops it.
        if (requestCode == 274) {
            binding.loadingView.stop();
            if (data != null) {
                String message = data.getStringExtra("message");

                // Result code 1 with status 0 confirms the payment using the stored token and type
                // WALLET. Any other status shows the returned message, if there is one.
                if (resultCode == 1) {
                    Integer paidStatus = data.getIntExtra("status", 0);
                    if (paidStatus == 0) {

                        try {
                            binding.loadingView.start();
                            BillTokenRequest billTokenRequest = new BillTokenRequest();
                            billTokenRequest.setToken(token);
                            billTokenRequest.setType("WALLET");
                            viewModel.confirmPayment(billTokenRequest);
                        } catch (Exception e) {

                        }
                    } else {
                        if (message != null && !message.isEmpty())
                            ToastUtils.showErrorMessage(message);
                    }

                } else if (resultCode == 2) {
                    errorType = data.getIntExtra("errorType", 0);
                    showError(errorType);
                } else if (resultCode == 5) {
                    errorType = data.getIntExtra("errorType", 0);
                    showError(errorType);
                } else if (message != null && !message.isEmpty())
                    ToastUtils.showErrorMessage(message);
            }
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Expanding the sheet when it is shown makes it open at full height instead of at
                // the default peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so its LiveData lives only as long as this
        // dialog.
        viewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The profile request is sent before its observer is registered. LiveData still passes
            // its latest value to the observer once it becomes active.
            viewModel.getUserProfile();
            binding.loadingView.start();
            // The starting text is set before bindListeners adds the watcher, so amount keeps its
            // matching default of 10000.
            binding.amountInput.setText(AppUtils.formatLongWithSeparators(10000L, false));
            observeViewModel();
            bindListeners();
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

/*
 * Looks up two kinds of charges for a vehicle plate, avarez and tehran, lets the user pick items
 * of one kind in an AvarezListDialog, pays through PaymentInitiator and confirms the payment with
 * the server. onViewCreated fills the plate fields, registers the LiveData observers, then the
 * click listeners. The lookup button fires both requests together, and the shared progress loader
 * stops once both responses are in. Confirming items requests a sale token, whose response
 * launches payment; the result builds a confirm request for the selected kind, and a paid
 * confirmation reloads that kind.
 */
package app.dortatro;
import androidx.lifecycle.AndroidViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AvarezResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.BillDetailRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.DataResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezDetails;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AvarezFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AvarezListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.base.BindingFragment;
import app.databinding.VehicleFormBinding;
import app.ui.spinner.PelakSpinnerAdapter;
import app.util.AppUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in public fields that the anonymous listeners and observers below read and write,
 * all on the main thread.
 */
public class VehicleDetailFragment extends BindingFragment {

    public AvarezFragViewModel viewModel;

    public VehicleFormBinding binding41;

    /**
     * Items of the avarez kind to pay for: filled from the lookup, then replaced by the checked
     * items on confirm. The Copy list keeps every fetched item and is what the sheet lists.
     */
    public List<SetAvarezDetails> avarezDetails;
    public List<SetAvarezDetails> avarezDetailsCopy;

    /**
     * Same pair for the tehran kind; onActivityResult sends the dates of tehranDetails where the
     * avarez branch sends bill ids.
     */
    public List<SetAvarezDetails> tehranDetails;
    public List<SetAvarezDetails> tehranDetailsCopy;

    /**
     * References from each lookup's extra_data, sent as orderId in the confirm request for the
     * matching kind.
     */
    public Integer avarezReference;
    public Integer tehranReference;

    /**
     * Kept so the confirm observer can dismiss the sheet of the kind just paid.
     */
    public AvarezListDialog avarezDialog;
    public AvarezListDialog tehranDialog;

    public VehicleModel_Save vehicle;
    /**
     * Totals after totalAmount's division by 10; the sale token request sends them multiplied by
     * 10 again.
     */
    public long avarezAmount = 0;
    public long tehranAmount = 0;
    /**
     * Set only when handleResponse accepts a lookup response. Each lookup handler stops the loader
     * only if the other flag is already set, and the lookup button does nothing once either is
     * true.
     */
    public boolean avarezLoaded = false;
    public boolean tehranLoaded = false;
    /**
     * At most one is true after a card click; they choose which list onActivityResult confirms and
     * which card a paid confirmation reloads.
     */
    public boolean tehranSelected = false;
    public boolean avarezSelected = false;
    /**
     * Filled from the payment result's errorType extra, 0 when absent.
     */
    public Integer errorType;
    /**
     * Token from the sale token response, kept for the confirm request built later in
     * onActivityResult.
     */
    public String saleToken;

    /**
     * Maps an errorType to a string resource: 2, 1000, 1001, 1002, 201 and 2334 each have their
     * own message, and any other value, including the default 0, gets the generic one.
     */
    public final void showErrorMessage(int error) {
        if (error == 2) {
            ToastUtils.showErrorToast(getString(R.string.error_timeout_msg));
        } else if (error == 1000) {
            ToastUtils.showErrorToast(getString(R.string.error_no_connection_msg));

        } else if (error == 1001) {
            ToastUtils.showErrorToast(getString(R.string.error_server_msg));

        } else if (error == 1002) {
            ToastUtils.showErrorToast(getString(R.string.error_network_msg));

        } else if (error == 201) {
            ToastUtils.showErrorToast(getString(R.string.dialog_canceled));

        } else if (error == 2334) {
            ToastUtils.showErrorToast(getString(R.string.device_is_root));

        } else {
            ToastUtils.showErrorToast(getString(R.string.error_occurred_please_try_later));

        }
    }

    @Override
    public int getLayoutId() {
        // The cast to VehicleFormBinding in onViewCreated depends on this layout producing that
        // binding class.
        return R.layout.avarez_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes; the same instance backs every listener and observer here.
        viewModel = ViewModelProviders.of(this).get(AvarezFragViewModel.class);
        return viewModel;
    }


    /**
     * Splits a 9-character plaque into the three text fields and the letter spinner. For
     * "120534567": first "12", chars 2-3 "05" select spinner position 5, second "345", country
     * "67". A plaque of any other length leaves the text fields untouched, while a null vehicle
     * clears them.
     */
    public final void fillPlaque() {
        PelakSpinnerAdapter spinnerAdapter = new PelakSpinnerAdapter();
        binding41.plateSpinner.setAdapter(spinnerAdapter);

        // Starts at the first letter, so a missing or malformed plaque still leaves a defined
        // selection.
        binding41.plateSpinner.setSelection(0);

        if (vehicle != null) {

            if (vehicle.getPlaque() != null && vehicle.getPlaque().length() == 9) {
                char[] chars = vehicle.getPlaque().toCharArray();


                if (chars.length == 9) {
                    String firstCode = String.valueOf(chars[0]) + chars[1];
                    binding41.firstCodeEdit.setText(firstCode);

                    String secondCode = String.valueOf(chars[4]) + chars[5] + chars[6];
                    binding41.secondCodeEdit.setText(secondCode);

                    String countryCode = String.valueOf(chars[7]) + chars[8];
                    binding41.countryCodeEdit.setText(countryCode);

                    // characters 2 and 3 hold the two-digit index of the plate letter
                    if (chars[2] == '0') {
                        binding41.plateSpinner.setSelection(Character.getNumericValue(chars[3]));
                    } else {
                        // Two digits form the index, e.g. "12" gives 1*10 + 2 = 12.
                        int value = (Character.getNumericValue(chars[2]) * 10) + (Character.getNumericValue(chars[3]));
                        binding41.plateSpinner.setSelection(value);
                    }

                }

            }

        }else {
            binding41.firstCodeEdit.setText("");
            binding41.secondCodeEdit.setText("");
            binding41.countryCodeEdit.setText("");
        }



    }

    /**
     * Card clicks open the item sheet for one kind, the lookup button fires both lookups, and each
     * start icon clears only its own plate field.
     */
    public final void setupListeners() {

        binding41.avarezCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks avarez as the kind being paid, so onActivityResult and the confirm
                // observer take the avarez branch.
                avarezSelected = true;
                tehranSelected = false;

                // The sheet always lists the full fetched copy, even after an earlier confirm
                // narrowed avarezDetails to the checked items.
                final List<SetAvarezDetails> list = avarezDetailsCopy;
                // On confirm, the checked items replace avarezDetails and set avarezAmount, then
                // that amount times 10 is sent for a sale token. ConfirmClickListener only calls
                // this with a non-empty list.
                AvarezListCallback callback = new AvarezListCallback() {
                    @Override
                    public void onReceive(List<SetAvarezDetails> items) {
                        if (items.size() > 0) {

                            avarezDetails = items;

                            avarezAmount = totalAmount(items);

                            AddToBasketBody body = new AddToBasketBody();
                            // Checked amounts 1005 and 2000 sum to 3005, totalAmount truncates
                            // that to 300, so 3000 is sent.
                            body.setAmount(avarezAmount * 10);


                            viewModel.getSaleToken(body);
                        }
                    }
                };

                final AvarezListDialog dialog = new AvarezListDialog();
                dialog.setStyle(
                        DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                dialog.callback = callback;
                dialog.details = list;
                dialog.title = "\u0639\u0648\u0627\u0631\u0636 \u0622\u0632\u0627\u062f\u0631\u0627\u0647\u06cc";

                avarezDialog = dialog;

                avarezDialog.show(getChildFragmentManager(), "avarezDialog");

            }
        });

        // Mirror of the avarez card using the tehran lists, flags, amount and dialog.
        binding41.tehranCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avarezSelected = false;
                tehranSelected = true;

                final List<SetAvarezDetails> list = tehranDetailsCopy;

                AvarezListCallback callback = new AvarezListCallback() {
                    @Override
                    public void onReceive(List<SetAvarezDetails> items) {
                        if (items.size() > 0) {
                            tehranDetails = items;


                            tehranAmount = totalAmount(items);

                            AddToBasketBody body = new AddToBasketBody();
                            body.setAmount(tehranAmount * 10);


                            viewModel.getSaleToken(body);

                        }
                    }
                };

                final AvarezListDialog dialog = new AvarezListDialog();
                dialog.setStyle(
                        DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                dialog.callback = callback;
                dialog.details = list;
                dialog.title = "\u0639\u0648\u0627\u0631\u0636 \u0637\u0631\u062d \u062a\u0631\u0627\u0641\u06cc\u06a9 \u062a\u0647\u0631\u0627\u0646";

                tehranDialog = dialog;
                tehranDialog.show(getChildFragmentManager(), "tehranDialog");
            }
        });


        binding41.countryCodeLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding41.countryCodeEdit.setText("");
            }
        });

        binding41.secondCodeLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding41.secondCodeEdit.setText("");
            }
        });

        binding41.firstCodeLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding41.firstCodeEdit.setText("");

            }
        });

        binding41.avarezButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignored once either lookup response has been accepted.
                if (!avarezLoaded && !tehranLoaded) {
                    // Requires exactly 2, 3 and 2 characters, the same slices fillPlaque reads
                    // from a stored plaque.
                    boolean resultButton = AppUtils.toStringOrEmpty(binding41.firstCodeEdit.getText()).length() == 2 &&
                            AppUtils.toStringOrEmpty(binding41.secondCodeEdit.getText()).length() == 3 &&
                            AppUtils.toStringOrEmpty(binding41.countryCodeEdit.getText()).length() == 2;


                    if (resultButton) {
                        binding41.progressLoader.start();

                        // The number is the three fields joined; the letter is sent separately as
                        // the spinner's entry in PelakSpinnerAdapter.letters.
                        String plaqueNumber = plaqueNumber(VehicleDetailFragment.this);

                        // Both lookups start together and their handlers share the one progress
                        // loader.
                        viewModel.getAvarez(AppUtils.getUniqueDeviceId(activity), PelakSpinnerAdapter.letters.get(binding41.plateSpinner.getSelectedItemPosition()), plaqueNumber);
                        viewModel.getTehranBill(AppUtils.getUniqueDeviceId(activity), PelakSpinnerAdapter.letters.get(binding41.plateSpinner.getSelectedItemPosition()), plaqueNumber);
                    }

                }
            }
        });


    }

    /**
     * Four observers, all bound to this fragment's lifecycle: payment confirmation, sale token,
     * and the two lookups.
     */
    public final void observeLiveData() {


        viewModel.confirmPaymentLiveData().observe(this, new Observer<PaymentNewResponseObject>() {
            @Override
            public void onChanged(PaymentNewResponseObject response) {


                // A null response, a rejected one and an unpaid one all show the same
                // errorInPaidBillMoneyWillReturnCredit toast.
                if (response != null) {
                    String status = response.status;
                    String msg = response.msg;
                    Boolean showMsg = response.showMsg;
                    String showMsgType = response.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {

                        DataResponseObject data = response.extra_data;
                        if (data != null && data.paid) {
                            ToastUtils.showToast(getString(R.string.successPaidBillMessage));

                            // On a paid result the selected kind's sheet is dismissed, its card
                            // hidden and that kind fetched again. Both loaded flags stay true, so
                            // the reload's handler stops the loader as soon as its response
                            // arrives. dismissAllowingStateLoss avoids the exception a plain
                            // dismiss throws after the state has been saved.
                            if (avarezSelected) {
                                if (avarezDialog != null) {
                                    avarezDialog.dismissAllowingStateLoss();

                                    binding41.progressLoader.start();

                                    String plaqueNumber = plaqueNumber(VehicleDetailFragment.this);

                                    binding41.avarezCard.setVisibility(View.GONE);
                                    viewModel.getAvarez(AppUtils.getUniqueDeviceId(activity), PelakSpinnerAdapter.letters.get(binding41.plateSpinner.getSelectedItemPosition()), plaqueNumber);
                                }

                            } else if (tehranSelected) {
                                if (tehranDialog != null) {
                                    tehranDialog.dismissAllowingStateLoss();

                                    binding41.progressLoader.start();

                                    String plaqueNumber = plaqueNumber(VehicleDetailFragment.this);

                                    binding41.tehranCard.setVisibility(View.GONE);
                                    viewModel.getTehranBill(AppUtils.getUniqueDeviceId(activity), PelakSpinnerAdapter.letters.get(binding41.plateSpinner.getSelectedItemPosition()), plaqueNumber);
                                }

                            }

                        } else {
                            ToastUtils.showToast(getString(R.string.errorInPaidBillMoneyWillReturnCredit));

                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.errorInPaidBillMoneyWillReturnCredit));
                    }

                } else
                    ToastUtils.showToast(getString(R.string.errorInPaidBillMoneyWillReturnCredit));


            }
        });

        viewModel.getSaleTokenLiveData().observe(this, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject response) {


                if (response != null) {
                    String status = response.status;
                    String msg = response.msg;
                    Boolean showMsg = response.showMsg;
                    String showMsgType = response.showMsgType;

                    // Only the first item's token is used; a null token or empty data launches
                    // nothing.
                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {
                        List<BasketProductDetailModel> data = response.data;
                        if (data != null && data.size() > 0) {
                            if (data.get(0).getToken() != null) {
                                // Stored because the payment result arrives later in
                                // onActivityResult, which needs the token for the confirm request.
                                saleToken = data.get(0).getToken();
                                Intent intent = new Intent(activity, PaymentInitiator.class);
                                intent.putExtra("Type", "1");


                                intent.putExtra("Token", saleToken);

                                // 274 is the request code onActivityResult matches.
                                startActivityForResult(intent, 274);
                            }
                        }
                    }

                }
            }
        });

        viewModel.getAvarezLiveData().observe(this, new Observer<AvarezResponseObject>() {
            @Override
            public void onChanged(AvarezResponseObject response) {


                if (response != null) {
                    String status = response.status;
                    String msg = response.msg;
                    Boolean showMsg = response.showMsg;
                    String showMsgType = response.showMsgType;


                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {

                        // Set before the list check, so an accepted but empty response also counts
                        // as loaded.
                        avarezLoaded = true;

                        List<SetAvarezDetails> list = response.data;
                        if (list != null && list.size() > 0) {

                            // Whichever lookup handler runs second stops the loader; the first
                            // leaves it running.
                            if (tehranLoaded) {
                                binding41.progressLoader.stop();
                            }

                            avarezAmount = totalAmount(response.data);
                            binding41.avarezAmountText.setText(AppUtils.formatBoxedLongWithSeparators(avarezAmount, true));
                            binding41.avarezCard.setVisibility(View.VISIBLE);

                            // Two separate lists with the same elements, so narrowing
                            // avarezDetails to checked items leaves the copy intact for later
                            // sheets.
                            avarezDetails = new ArrayList<>();
                            avarezDetailsCopy = new ArrayList<>();

                            for (int i = 0; i < response.data.size(); i++) {
                                avarezDetails.add(response.data.get(i));
                                avarezDetailsCopy.add(response.data.get(i));
                            }

                            // Items of either kind hide the lookup button.
                            binding41.avarezButton.setVisibility(View.GONE);
                            avarezReference = response.extra_data.refrence;
                        } else {
                            // With no items, the button is dimmed and relabelled only if tehran
                            // has also loaded without ever getting a list; if tehran loads later,
                            // its handler checks avarezDetails the same way.
                            if (tehranLoaded) {
                                binding41.progressLoader.stop();
                                if (tehranDetails == null) {
                                    binding41.avarezButton.setAlpha((float) 0.5);

                                    binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                                    ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");


                                }
                            }
                        }

                    } else {
                        // A rejected response does not set avarezLoaded, but still stops the
                        // loader and applies the same button check when tehran has loaded.
                        ToastUtils.showToast("\u0627\u06cc\u0631\u0627\u062f \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0639\u0648\u0627\u0631\u0636 \u0622\u0632\u0627\u062f\u0631\u0627\u0647\u06cc");
                        if (tehranLoaded) {
                            binding41.progressLoader.stop();
                            if (tehranDetails == null) {
                                binding41.avarezButton.setAlpha((float) 0.5);
                                binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                                ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                            }
                        }
                    }

                } else {
                    // A null response is handled like a rejected one.
                    ToastUtils.showToast("\u0627\u06cc\u0631\u0627\u062f \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0639\u0648\u0627\u0631\u0636 \u0622\u0632\u0627\u062f\u0631\u0627\u0647\u06cc");
                    if (tehranLoaded) {
                        binding41.progressLoader.stop();
                        if (tehranDetails == null) {
                            binding41.avarezButton.setAlpha((float) 0.5);
                            binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                            ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                        }
                    }
                }

            }
        });

        // Mirror of the avarez handler with the roles swapped; both update the shared loader and
        // lookup button.
        viewModel.getTehranBillLiveData().observe(this, new Observer<AvarezResponseObject>() {
            @Override
            public void onChanged(AvarezResponseObject response) {

                if (response != null) {
                    String status = response.status;
                    String msg = response.msg;
                    Boolean showMsg = response.showMsg;
                    String showMsgType = response.showMsgType;

                    if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, activity, errorCallback)) {

                        tehranLoaded = true;

                        List<SetAvarezDetails> list = response.data;
                        if (list != null && list.size() > 0) {

                            if (avarezLoaded) {
                                binding41.progressLoader.stop();
                            }

                            tehranAmount = totalAmount(response.data);

                            binding41.tehranAmountText.setText(AppUtils.formatBoxedLongWithSeparators(tehranAmount, true));
                            binding41.tehranCard.setVisibility(View.VISIBLE);

                            tehranDetails = new ArrayList<>();
                            tehranDetailsCopy = new ArrayList<>();

                            for (int i = 0; i < response.data.size(); i++) {
                                tehranDetails.add(response.data.get(i));
                                tehranDetailsCopy.add(response.data.get(i));
                            }

                            binding41.avarezButton.setVisibility(View.GONE);
                            tehranReference = response.extra_data.refrence;
                        } else {
                            if (avarezLoaded) {
                                binding41.progressLoader.stop();
                                if (avarezDetails == null) {
                                    binding41.avarezButton.setAlpha((float) 0.5);
                                    binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                                    ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                                }
                            }
                        }

                    } else {
                        ToastUtils.showToast("\u0627\u06cc\u0631\u0627\u062f \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0639\u0648\u0627\u0631\u0636 \u0637\u0631\u062d \u062a\u0631\u0627\u0641\u06cc\u06a9 \u062a\u0647\u0631\u0627\u0646");
                        if (avarezLoaded) {
                            binding41.progressLoader.stop();
                            if (avarezDetails == null) {
                                binding41.avarezButton.setAlpha((float) 0.5);
                                binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                                ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                            }
                        }
                    }

                } else {
                    ToastUtils.showToast("\u0627\u06cc\u0631\u0627\u062f \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0639\u0648\u0627\u0631\u0636 \u0637\u0631\u062d \u062a\u0631\u0627\u0641\u06cc\u06a9 \u062a\u0647\u0631\u0627\u0646");
                    if (avarezLoaded) {
                        binding41.progressLoader.stop();
                        if (avarezDetails == null) {
                            binding41.avarezButton.setAlpha((float) 0.5);
                            binding41.avarezButton.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                            ToastUtils.showToast("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                        }
                    }
                }

            }
        });


    }

    /**
     * Handles only request 274 with a non-null Intent. resultCode 1 with status 0 confirms the
     * payment, other statuses show the returned message if non-empty, codes 2 and 5 go through
     * showErrorMessage, and any other code shows the message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 274 && data != null) {
            String message = data.getStringExtra("message");
            if (resultCode == 1) {

                int status = data.getIntExtra("status", 0);
                switch (status) {

                    case 0:

                        try {
                            BillTokenRequest body = new BillTokenRequest();
                            body.setToken(saleToken);
                            body.setType("BILL");

                            BillDetailRequest bill = new BillDetailRequest();

                            // The tehran branch is checked first and sends dates; the avarez
                            // branch sends bill ids. Each uses its kind's reference and narrowed
                            // list along with saleToken. If neither flag is set nothing is sent,
                            // and if the selected list is null the size() call throws and the
                            // empty catch drops it, so again nothing is sent.
                            if (tehranSelected && tehranDetails.size() > 0) {
                                body.setOrderId(String.valueOf(tehranReference));

                                bill.setAndroid_id(AppUtils.getUniqueDeviceId(activity));

                                ArrayList<String> itemsDate = new ArrayList<>();
                                for (int i = 0; i < tehranDetails.size(); i++) {
                                    itemsDate.add(tehranDetails.get(i).getDate());
                                }

                                bill.setDates(itemsDate);

                                body.setBill(bill);

                                viewModel.confirmPayment(body);

                            } else if (avarezSelected && avarezDetails.size() > 0) {
                                body.setOrderId(String.valueOf(avarezReference));

                                bill.setAndroid_id(AppUtils.getUniqueDeviceId(activity));

                                ArrayList<String> itemsBillId = new ArrayList<>();
                                for (int i = 0; i < avarezDetails.size(); i++) {
                                    itemsBillId.add(avarezDetails.get(i).getBillId());
                                }

                                bill.setBill_ids(itemsBillId);

                                body.setBill(bill);

                                viewModel.confirmPayment(body);

                            }


                        } catch (Exception ex) {

                        }

                        break;
                    default:
                        if (message != null && !message.isEmpty())
                            ToastUtils.showErrorToast(message);

                        break;
                }

            } else if (resultCode == 2) {
                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);

            } else if (resultCode == 5) {
                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);

            } else {
                if (message != null && !message.isEmpty())
                    ToastUtils.showErrorToast(message);

            }
        }
    }

    /**
     * Passed to ToastUtils.handleResponse by every observer; onNotFound shows nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String msg) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));

        }

        @Override
        public void onNetworkFailed(String msg) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));

        }

        @Override
        public void onNotFound(String msg) {

        }

        @Override
        public void onLoginRequire(String msg) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));

        }

    };

    /**
     * binding41 must be assigned before the other steps use it, and the observers are registered
     * before any listener can fire a request. An exception stops the remaining steps and is only
     * printed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // binding41 is the typed form of the inherited binding and is used throughout.
            binding41 = (VehicleFormBinding) this.binding;

            // Lets LiveData bound in the layout follow this fragment's lifecycle.
            binding41.setLifecycleOwner(this);

            binding41.executePendingBindings();


            fillPlaque();

            observeLiveData();


            setupListeners();

            binding41.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums the non-null amounts and divides by 10 with truncation; a null list throws. Example:
     * 1005, null, 2000 gives 3005, then 300.
     */
    public static Long totalAmount(List<SetAvarezDetails> saveAvarez) {
        long sum = 0;
        for (int i = 0; i < saveAvarez.size(); i++) {
            if (saveAvarez.get(i).getAmount() != null)
                sum += saveAvarez.get(i).getAmount();
        }

        return sum / 10;
    }

    /**
     * Joins the three plate fields without the letter, e.g. "12", "345", "67" gives "1234567". It
     * reads the live text, so a reload after payment uses the fields as they are then.
     */
    public static String plaqueNumber(VehicleDetailFragment fragment) {
        return fragment.binding41.firstCodeEdit.getText().toString() + fragment.binding41.secondCodeEdit.getText().toString()
                + fragment.binding41.countryCodeEdit.getText().toString();
    }
}

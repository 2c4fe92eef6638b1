/*
 * Runs a price inquiry form on top of AbstractPricingFragment. On view creation it binds the
 * views, fills the form from the current request and restores the odometer. The internet pricing
 * button stamps the request with the time, records the remaining coins, serializes and saves it,
 * validates the form and checks the network and coin count, then asks for confirmation before
 * sending through ApiClient.inquirePrice. One coin is removed before sending and given back when
 * the response is null or the call fails. Results open PricingInquiryListActivity under request
 * code 45, and a chosen past request is reloaded by id from InquiryStore.
 */
package com.fenrezo.pricing.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.PricingInquiryListActivity;
import com.fenrezo.pricing.store.CoinManager;
import com.fenrezo.pricing.store.InquiryStore;
import com.fenrezo.pricing.dialog.ConfirmDialog;
import com.fenrezo.pricing.dialog.DialogCallback;
import com.fenrezo.pricing.dialog.NetworkErrorDialog;
import com.fenrezo.pricing.listener.InquiryListener;
import com.fenrezo.pricing.popup.HelpPopup;
import com.fenrezo.pricing.util.ActionCallback;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.network.ApiClient;
import com.velvelio.core.pricing.PricingSerializer;
import com.velvelio.core.pricing.request.PricingRequest;
import com.velvelio.core.pricing.response.PricingInquiryRawResponse;
import com.velvelio.ui.message.AlertDialogHelper;
import com.velvelio.ui.message.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class PricingInquiryFragment extends AbstractPricingFragment implements InquiryListener {

    protected PricingInquiryFragment(String fragmentName) {
        super( fragmentName );
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pricing_inquiry, container, false);

        ButterKnife.bind(PricingInquiryFragment.this, rootView);
        resources = n();

        setupListeners();

        populateForm(false);

        restoreOdometer();

        return rootView;
    }

    /**
     * A stored request with a timestamp above 0 is reset to timestamp 0 and status -1, the same
     * reset companyIndex applies before sending; when the store has none, pricing is left as it
     * was.
     */
    @Override
    void resetCachedData() {
        PricingRequest pricing = InquiryStore.getInstance().getCurrent();

        if(pricing != null) {
            if ( pricing.getTimestamp() > 0 ) {
                pricing.setTimestamp(0);
                pricing.setStatus(-1);
            }
            this.pricing = pricing;
        }
    }

    @Override
    protected void createPricing() {
        pricing = new PricingRequest();
    }

    /**
     * Returns early when r() is false; otherwise shows a HelpPopup anchored to the view with id
     * help.
     */
    void loadVideoAd() {
        if(!r())        return;

        View view = LayoutInflater.from(k()).inflate(R.layout.qa_help_pricing_inquiry, null);
        HelpPopup helpPopup = new HelpPopup(k(), view);
        helpPopup.showAt(m().findViewById(R.id.help));
    }

    /**
     * Unix time in seconds, set by selectedYearIndex and read by bindHealthBars when the request
     * is serialized.
     */
    private long timestamp;
    /**
     * Creates pricing if needed, stamps it with the current time and returns that time; integer
     * division truncates, so 12,345,678 ms becomes 12,345 s.
     */
    private long selectedYearIndex() {
        if (pricing == null)
            createPricing();

        this.timestamp = System.currentTimeMillis() / 1000;
        pricing.setTimestamp(this.timestamp);

        return this.timestamp;
    }

    public long bindHealthBars() {
        return this.timestamp;
    }

    /**
     * Saving comes first so the stored request matches what is serialized; the result is then
     * passed through AppUtils.prepareRequest.
     */
    public String buildPartItems() {
        savePricing();

        String partItems = PricingSerializer.serialize( (PricingRequest) pricing, AppUtils.getVersionCode(k()), bindHealthBars(), 4);
        partItems = AppUtils.prepareRequest(m(), partItems);

        return partItems;
    }

    /**
     * Does nothing for a new car; otherwise adds one coin and reports the new count in a dialog,
     * falling back to a toast when the dialog throws.
     */
    public static void rollBackCoin(Context context, boolean newCar, String requestMessage) {
        if (newCar)         return;

        int coins = CoinManager.getInstance().addCoins(1);
        try {
            AlertDialogHelper.show(context, context.getString(R.string.return_coin), context.getString(R.string.value_coins_added_your_coins_count_is_value, 1, coins));
        } catch ( Exception e ) {
            ToastUtil.show(AppUtils.appContext.getString(R.string.return_coin) + "\n" + AppUtils.appContext.getString(R.string.value_coins_added_your_coins_count_is_value, 1, coins));
        }

        Analytics.logEvent("Pricing", "Failed Roll Back Coin", requestMessage, coins);
    }

    /**
     * Removes one coin only when newCar is false; the event value is 1 for a new car and 0
     * otherwise.
     */
    public static void logInquiry(boolean newCar) {
        if (!newCar) {
            int coins = CoinManager.getInstance().removeCoins(1);
            ToastUtil.show(AppUtils.appContext.getString(R.string.value_coins_removed_your_coins_count_is_value, 1, coins));
        }

        Analytics.logEvent("Pricing", "Inquiry", "GPRS, IsNewCar", newCar ? 1 : 0);
    }

    @OnClick(R.id.pricingThroughInternet)
    void pricingThroughInternet() {
        disableTemporarily(pricingThroughInternet);
        selectedYearIndex();        // sets the request timestamp

        int coins = CoinManager.getInstance().getCoins();
        // Set before any check, so with 0 coins the request records -1.
        pricing.setRemainingCoins(coins - 1);

        // Built before validation, so the request is saved even when validateForm fails.
        final String partItems = buildPartItems();
        if(!validateForm())         return;

        if (AppUtils.isNetworkAvailable(m())) {
            // With no coins and a video loading or loaded, the user chooses between the video and
            // a purchase; with no video at all, openPurchase(true) runs directly.
            if(coins == 0) {
                if(videoTask.isLoading() || videoTask.isLoaded()) {
                    new ConfirmDialog(k(), R.string.required_more_coins_purchase_or_video_msg, R.string.see, R.string.purchase, new DialogCallback() {
                        @Override
                        public void onPositive(String message) {
                            if (videoTask.isLoading()) {
                                wait.setVisibility(View.VISIBLE);

                            } else if (videoTask.isLoaded()) {
                                videoTask.show();

                            } else {
                                ToastUtil.show(a(R.string.there_is_no_available_video));

                                openPurchase(false);
                            }
                        }

                        @Override
                        public void onNegative() {
                            openPurchase(false);
                        }
                    }, false).show();
                } else {
                    openPurchase(true);
                }
            } else {
                // With coins left, sending waits for the user to accept spending one.
                new ConfirmDialog(k(), a(R.string.one_coin_spend_are_you_continue),
                        a(R.string.pricing), a(R.string.cancel),
                        new DialogCallback() {
                            @Override
                            public void onPositive(String message) {
                                companyIndex(partItems);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }, false).show();
            }
        } else {
            new NetworkErrorDialog(m(), a(R.string.network_error), new ActionCallback(m()) {
                @Override
                public void onAction() {
                    // The retry re-runs the whole method, so the timestamp and payload are built
                    // again.
                    pricingThroughInternet();
                }
            }).show();
        }
    }

    /**
     * The coin is removed before the request goes out; rollBackCoin gives it back on a null
     * response or a failure.
     */
    private void companyIndex(final String partItems) {
        pricingThroughInternet.setProgress(50);

        logInquiry(false);

        // The reset happens after partItems was serialized, so the sent payload keeps its
        // timestamp while the stored object is cleared.
        pricing.setTimestamp(0);
        pricing.setStatus(-1);

        ApiClient.inquirePrice(partItems, AppUtils.getClientId(k()), k().getPackageName(), new Callback<PricingInquiryRawResponse>() {
            @Override
            public void success(PricingInquiryRawResponse pricingInquiryRawResponse, Response response) {
                pricingThroughInternet.setProgress(0);

                if (pricingInquiryRawResponse != null) {
                    Intent intent = new Intent(AppUtils.appContext, PricingInquiryListActivity.class);
                    intent.putExtra("PricingInquiryRawResponse", pricingInquiryRawResponse);
                    intent.putExtra("IsNewCar", false);
                    // When r() is false, the activity starts from the application context, which
                    // needs FLAG_ACTIVITY_NEW_TASK and gets no result back.
                    if (r()) {
                        startActivityForResult(intent, 45);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppUtils.appContext.startActivity(intent);
                    }
                } else {
                    Analytics.logEvent("Pricing", "Null Response", response.getUrl(), 0);

                    rollBackCoin(k(), false, partItems);

                    try {
                        // Throwing here sends the case where r() is false into the same toast
                        // fallback used when the dialog fails.
                        if (r()) {
                            AlertDialogHelper.show(k(), a(R.string.error), a(R.string.pricing_inquiry_response_is_empty_msg));
                        } else {
                            throw new Exception("fragment is not attached");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(AppUtils.appContext.getString(R.string.error) + "\n" + AppUtils.appContext.getString(R.string.pricing_inquiry_response_is_empty_msg));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pricingThroughInternet.setProgress(0);

                Analytics.logEvent("Pricing", "No Response", error.getUrl(), 0);

                // The refund log joins the payload and the error message with a comma.
                rollBackCoin(k(), false, partItems + "," + error.getLocalizedMessage());

                try {
                    if(r()) {
                        AlertDialogHelper.show(k(), a(R.string.error), a(R.string.pricing_inquiry_no_response_from_server));
                    }else{
                        throw new Exception("fragment is not attached");
                    }
                } catch (Exception e) {
                    ToastUtil.show(AppUtils.appContext.getString(R.string.error) + "\n" + AppUtils.appContext.getString(R.string.pricing_inquiry_no_response_from_server));
                }
            }
        });
    }

    private void disableTemporarily(final com.dd.processbutton.iml.ActionProcessButton button) {
        button.setEnabled(false);
        // The process button stays disabled for 5 seconds after a press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 5000);
    }

    private boolean validateForm() {
        // Position 0 of the year spinner, and a selectedCarIndex of 0, mean nothing was chosen.
        if (yearSp.getSelectedItemPosition() == 0) {
            ToastUtil.show(a(R.string.please_select_year));
            scrollView.fullScroll(View.FOCUS_UP);
            return false;
        }

        if (selectedCarIndex() == 0) {
            ToastUtil.show(a(R.string.please_select_car));
            scrollView.fullScroll(View.FOCUS_UP);
            return false;
        }

        if (TextUtils.isEmpty(odometerET.getText())) {
            ToastUtil.show(a(R.string.please_enter_odometer));
            odometerET.setError(a(R.string.please_enter_odometer));
            scrollView.fullScroll(View.FOCUS_UP);
            odometerET.requestFocus();
            return false;
        }

        return true;
    }

    void ensureAllOptionFirst() {
        if(!r())        return;

        startActivityForResult(new Intent(m(), PricingInquiryListActivity.class), 45);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);

        // Only results for request code 45 with RESULT_OK are handled; a missing RequestSeqId
        // reads as -1 and changes nothing.
        if ( requestCode == 45 && resultCode == Activity.RESULT_OK) {
            long selectedId = data.getLongExtra("RequestSeqId", -1);
            if(selectedId == -1)                return;

            pricing = InquiryStore.getInstance().getById(selectedId);
            populateForm(true);
        }
    }

    @Override
    protected void persistPricing() {
        // An empty field stores -1; otherwise the text is parsed, so "12000" becomes 12000.
        pricing.setOdometer(odometerET.getText().length() != 0 ?  Integer.valueOf(odometerET.getText().toString()) : -1);

        InquiryStore.getInstance().save((PricingRequest) pricing);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.actions_inquiry, menu);
        super.a(menu, inflater);
    }

    @Override
    public boolean a(MenuItem item) {
        // lastPricing opens the result list and help shows the help popup; every item is still
        // passed to super, whose value is returned.
        if (item.getItemId() == R.id.lastPricing) {
            ensureAllOptionFirst();

        } else if (item.getItemId() == R.id.help) {
            loadVideoAd();

        }

        return super.a(item);
    }

}

/*
 * Runs a single in-app purchase of coins through the store billing helper, chosen by
 * AppUtils.market. onResume creates an IabHelper when none exists, setup completion calls
 * startPurchase, and the store result comes back through onActivityResult to purchaseListener. A
 * valid purchase is consumed; consumeListener then records it, adds the coins from its SKU to the
 * saved CoinBalance and reports the new total to the server. iabHelper and shoppingItem are shared
 * by all these callbacks, and the helper must finish setup before a purchase flow can be launched.
 */
package com.fenrezo.pricing.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.data.PayloadStore;
import com.fenrezo.pricing.data.PurchaseRecorder;
import com.fenrezo.pricing.data.CoinManager;
import com.fenrezo.pricing.dialog.DialogCallback;
import com.fenrezo.pricing.dialog.MessageDialog;
import com.fenrezo.pricing.dialog.NetworkErrorDialog;
import com.fenrezo.pricing.billing.iab.IabHelper;
import com.fenrezo.pricing.billing.iab.IabResult;
import com.fenrezo.pricing.billing.iab.Purchase;
import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.model.PurchaseRecord;
import com.fenrezo.pricing.model.ShoppingItem;
import com.fenrezo.pricing.model.Market;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.ActionCallback;
import com.fenrezo.pricing.util.CoinCalculator;
import com.fenrezo.pricing.network.ApiClient;
import com.velvelio.ui.util.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class IAPActivity extends AbstractSimpleUpActionBarActivity {
    /**
     * Static, so it outlives any one activity; onCreate overwrites it from AppUtils.market before
     * setupIabHelper passes it to the IabHelper constructor, and an unmatched market leaves the
     * earlier value in place.
     */
    private static String marketKey;
    /**
     * Its SKU drives the purchase flow; its title and price are used only for analytics.
     */
    private ShoppingItem shoppingItem;
    /**
     * Null until setupIabHelper runs and set back to null in onDestroy; several callbacks treat
     * null as a cue to build it again.
     */
    private IabHelper iabHelper;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The caller sees a cancel unless a non-plan SKU is consumed, which is the only path that
        // sets RESULT_OK.
        setResult(RESULT_CANCELED);
        if (AppUtils.market == Market.Bazaar) {
            marketKey = "BAZAAR_PUBLIC_KEY_PLACEHOLDER";
        } else if (AppUtils.market == Market.CanDo) {
            marketKey = "CANDO_PUBLIC_KEY_PLACEHOLDER";
        } else if (AppUtils.market == Market.Myket) {
            marketKey = "MYKET_PUBLIC_KEY_PLACEHOLDER";
        } else if (AppUtils.market == Market.Play) {
            marketKey = "";
        }
        // Must be present in the launching intent, because startPurchase and the analytics calls
        // dereference it without a null check.
        shoppingItem = (ShoppingItem) getIntent().getSerializableExtra("ShoppingItem");
        setContentView(R.layout.activity_iap);
        setupBackWithTitleRes(R.string.purchase);
    }

    @Override
    protected void onResume() {
        // Runs on every resume but builds the helper only while iabHelper is null, so coming back
        // from the store screen does not restart setup.
        checkMarketAvailability();
        super.onResume();
    }

    private void checkMarketAvailability() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (iabHelper == null) {
                if (AppUtils.isMarketReachable(this)) setupIabHelper();
                else
                    new NetworkErrorDialog(this, getString(R.string.network_error), new ActionCallback(this) {
                        @Override
                        public void onRetry() {
                            setupIabHelper();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }).show();
            }
        } else {
            // Play's message is the fallback for any market not matched first.
            final String message = AppUtils.market == Market.CanDo ? getString(R.string.download_cando_use) :
                    AppUtils.market == Market.Bazaar ? getString(R.string.download_bazaar_use) :
                            AppUtils.market == Market.Myket ? getString(R.string.download_myket_use) :
                                    getString(R.string.download_play_use);
            MessageDialog dialog = new MessageDialog(this, message, new DialogCallback() {
                @Override
                public void onConfirm(String extra) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Confirm opens the store page but leaves this activity open; cancel does
                    // nothing, so the dialog can show again on the next resume.
                    intent.setData(Uri.parse(AppUtils.getMarketUrl()));
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }

    private void startPurchase() {
        if (iabHelper == null) {
            setupIabHelper();
        } else if (!iabHelper.isAsyncInProgress() && iabHelper.isSetupDone()) {
            String payload = createPayload();
            iabHelper.launchPurchaseFlow(IAPActivity.this, shoppingItem.getSku(), "inapp", 1002, purchaseListener, payload);
            // The price is logged divided by 1000, so a price of 25000 is logged as "25.0".
            Analytics.logPurchaseStart("IAP", shoppingItem.getTitle(), String.valueOf(shoppingItem.getPrice() / 1000f), shoppingItem.getSku(), payload);
        } else {
            ToastUtil.show(getString(R.string.please_wait));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("iap", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Before the helper exists, results are dropped and never reach super.
        if (iabHelper == null)
            return;
        // The helper reports whether the result was its own; only results it did not handle go to
        // the default handling.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else Log.d("iap", "onActivityResult handled by IABUtil.");
    }

    private IabHelper.OnPurchaseFinishedListener purchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("iap", "Purchase finished: " + result + ", purchase: " + purchase);

            if (iabHelper == null) {
                setupIabHelper();
                return;
            }

            // Response code 7 means the item is already owned
            if (result == null || (result.isFailure() && result.getResponse() != 7) || !isPurchaseValid(purchase)) {
                new MessageDialog(context, getString(R.string.payment_failed_try_again), new DialogCallback() {
                    @Override
                    public void onConfirm(String extra) {
                        startPurchase();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();
            } else {
                Log.d("iap", result.getMessage());
                Log.d("iap", "Purchase successful: " + purchase.getSku());
                // Consuming lets the same SKU be bought again and leads to consumeListener, where
                // the coins are granted.
                iabHelper.consumeAsync(purchase, consumeListener);
            }
        }
    };
    private IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(final Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
                // The record is saved before the coins are granted, so it exists even if granting
                // the coins throws.
                PurchaseRecorder.getInstance().save(new PurchaseRecord(purchase.getSku(), purchase.getToken(), purchase.getDeveloperPayload(),
                        null, 0, 0));
                // Keeps the text after the last "pricing.": for "app.pricing.c100" the result is
                // "c100"; if "pricing." is absent, lastIndexOf gives -1 and the substring starts
                // at index 7.
                final String sku = purchase.getSku().substring(purchase.getSku().lastIndexOf
                        ("pricing.") + "pricing.".length());
                grantCoins(sku, purchase);
                Analytics.logPurchaseSuccess("IAP", shoppingItem.getTitle(), String.valueOf(shoppingItem.getPrice() / 1000f), shoppingItem.getSku(), purchase.getDeveloperPayload());
                // For SKUs containing "plan" the activity stays open with RESULT_CANCELED still
                // set.
                if (!purchase.getSku().contains("plan")){
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // Retry consumes the same Purchase again instead of starting a new purchase.
                new NetworkErrorDialog(context, getString(R.string.problem_in_completing_process_msg), new ActionCallback(context) {
                    @Override
                    public void onRetry() {
                        iabHelper.consumeAsync(purchase, consumeListener);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();
                Analytics.logEvent("IAP", "Consume Failed", "Market", AppUtils.market.ordinal());
            }
        }
    };

    /**
     * Fails on a null purchase or an empty payload; otherwise it passes if PayloadStore holds the
     * payload or if showTitleText accepts it, and every failure is logged with its reason.
     */
    boolean isPurchaseValid(Purchase iabPurchase) {

        boolean verificationOK = true;
        String reason = "";
        if (iabPurchase == null) {
            verificationOK = false;
            reason = "Null Purchase";
        }

        if (verificationOK) {
            final String payload = iabPurchase.getDeveloperPayload();
            if (TextUtils.isEmpty(payload)) {
                verificationOK = false;
                reason = "Null Payload";
            }

            if (verificationOK) {
                if (PayloadStore.getInstance().contains(payload)) {
                    verificationOK = true;
                } else {
                    // Otherwise accept payloads generated by this app
                    if (showTitleText(payload)) verificationOK = true;
                    else {
                        verificationOK = false;
                    }
                }

                if (!verificationOK) reason = "My Checking";
            }
        }

        if (!verificationOK) {
            Analytics.logEvent("IAP Failure", "Verify Payload Failed: "+reason, "Market: "+AppUtils.market, 0);
        }

        return verificationOK;
    }

    private void grantCoins(final String sku, final Purchase purchase) {
        // The coin count is the three digits following "c" in the SKU suffix
        int coinCount = Integer.valueOf(sku.substring(sku.indexOf("c") + "c".length(), sku.indexOf("c") + "c".length() + 3));

        CoinBalance coinBalance = CoinManager.getInstance().getBalance();
        coinBalance.setCoins(coinBalance.getCoins() + coinCount);
        coinBalance.setPurchaseCount(coinBalance.getPurchaseCount() + 1);
        // The balance is saved locally before the server call, so the added coins do not depend on
        // the server's reply; the server gets the encoded total and the encoded increment.
        CoinManager.getInstance().saveBalance(coinBalance);
        ApiClient.updatePurchase(AppUtils.appContext.getPackageName(), AppUtils.getUserId(), AppUtils.getDeviceHash(context), coinBalance.getUserId(),
                CoinCalculator.encode(CoinCalculator.getKey(AppUtils.appContext), String.valueOf(coinBalance.getCoins())),
                CoinCalculator.encode(CoinCalculator.getKey(AppUtils.appContext), String.valueOf(coinCount)),
                new Callback<String>() {
                    @Override
                    public void success(String s, Response response) {
                        logUpdateResponse(s, response);
                    }

                    private void logUpdateResponse(String s, Response response) {
                        Log.d("PRICING", "update purchase response code: " + s);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d("PRICING", "update purchase error: " + error.getLocalizedMessage());
                    }
                });
        // Shows the number of coins added and the new total.
        ToastUtil.show(context.getString(R.string.value_coins_added_your_coins_count_is_value, coinCount, coinBalance.getCoins()));
    }

    private void setupIabHelper() {
        Log.d("iap", "Creating IAB helper.");
        // Built on every call, so each retry replaces the previous helper without disposing it.
        iabHelper = new IabHelper(IAPActivity.this, marketKey);

        iabHelper.enableDebugLogging(false);

        Log.d("iap", "Starting setup.");
        // If the new helper reports an async operation already running, setup is skipped and
        // polling waits for it to end.
        if (iabHelper.isAsyncInProgress()) {
            ToastUtil.show(getString(R.string.please_wait));
            pollSetupStatus();
        } else
            iabHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
                @Override
                public void onSetupFinished(IabResult result) {
                    Log.d("iap", "Setup finished.");
                    if (!result.isSuccess()) {
                        Log.d("iap", "Problem setting up in-app billing: " + result);
                        ToastUtil.showLong(getString(R.string.login_to_market, AppUtils.getAccountName(IAPActivity.this)));
                        finish();
                    } else {
                        // When setup succeeds but iabHelper is null, a retry dialog is shown
                        // instead of a purchase.
                        if (iabHelper == null) {
                            new NetworkErrorDialog(context, getString(R.string.connection_to_market_problem), new ActionCallback(context) {
                                @Override
                                public void onRetry() {
                                    setupIabHelper();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }).show();
                            return;
                        }

                        Log.d("iap", "result.msg:" + result.getMessage());

                        // A purchase starts right after setup unless another async operation is
                        // running, in which case it waits through polling.
                        if (!iabHelper.isAsyncInProgress())
                            startPurchase();
                        else pollSetupStatus();
                    }
                }

            // Market code expected by the billing helper
            }, AppUtils.market == Market.Play ? 3 : AppUtils.market == Market.Bazaar ? 2 : AppUtils.market == Market.CanDo ? 1 : 4);
    }

    private void pollSetupStatus() {
        // Checks every 2000 ms, re-posting itself with no limit, until no async operation is
        // running, then calls startPurchase.
        Log.d("iap", "async rask in progress...");
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (!iabHelper.isAsyncInProgress())
                            startPurchase();
                        else pollSetupStatus();
                    }
                },
                2000);
    }

    private String createPayload() {
        String payload = generateRandomPayload();
        PayloadStore.getInstance().add(payload);
        return payload;
    }

    private String generateRandomPayload() {
        // A random value in [0, 999999999] is multiplied by 727, so the payload is always a
        // multiple of 727; for example, 1234 gives "897118".
        return String.valueOf(((long) (Math.random() * 1000000000) * 727));
    }

    // Payloads generated by this app are multiples of 727
    private boolean showTitleText(String payload) {
        boolean verified;
        verified = false;
        // The digits-only check keeps Long.valueOf from failing on signs or letters, but a digit
        // string longer than a long can hold still throws.
        if (payload != null && payload.matches("\\d+")) {
            if (Long.valueOf(payload) % 727 == 0) verified = true;
        }
        return verified;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("iap", "Destroying helper.");
        // Disposes the helper and clears it, so any callback that runs later finds it null.
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
        // Callbacks that reference this listener after this point get null.
        purchaseListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logScreen(getScreenName());
    }

    /**
     * Passed to Analytics.logScreen in onStart.
     */
    @Override protected String getScreenName() {
        return "IAPActivity";
    }
}

package com.fenrezo.pricing.billing.iab;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the market's in-app billing service (a billing service: not rebuilt here). It
 * sets up, and answers every purchase request unpaid (the user cancelled), so no coin is ever
 * bought; only a test's own call to {@link #payNextPurchase()} makes the next request paid.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /** Set only by a test, for the next purchase request; nothing in the app sets it. */
    private static boolean payNext;

    private final Context context;
    private final String publicKey;
    private boolean debugLog;
    private boolean setupDone;
    private boolean disposed;
    private final Set<String> ownedTokens = new HashSet<>();

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    /** For tests only (nothing in the app calls it): the next purchase request is answered paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /** Sets up for the given market (its code as the caller numbers it); setup itself succeeds. */
    public void startSetup(OnSetupFinishedListener listener, int marketCode) {
        if (debugLog) Log.d("IabHelper", "setup for market " + marketCode);
        setupDone = !disposed;
        listener.onSetupFinished(setupDone ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")
                : new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Helper disposed."));
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    /** No call runs in the background: each one answers before it returns. */
    public boolean isAsyncInProgress() {
        return false;
    }

    public void launchPurchaseFlow(android.app.Activity activity, String sku, String itemType, int requestCode,
                                   OnPurchaseFinishedListener listener, String extraData) {
        if (!payNext) {
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
            return;
        }
        payNext = false;
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString(), extraData);
        ownedTokens.add(purchase.getToken());
        listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
    }

    /** The stand-in opens no market screen, so no result is ever its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (ownedTokens.remove(purchase.getToken()))
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
        else
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
    }

    public void dispose() {
        disposed = true;
        setupDone = false;
    }
}

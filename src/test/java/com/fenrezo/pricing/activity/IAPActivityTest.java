package com.fenrezo.pricing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.fenrezo.pricing.billing.iab.IabHelper;
import com.fenrezo.pricing.billing.iab.Purchase;
import com.fenrezo.pricing.data.CoinManager;
import com.fenrezo.pricing.data.PayloadStore;
import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.model.ShoppingItem;
import com.fenrezo.pricing.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Buying coins: the billing stand-in answers unpaid unless the test pays; a paid SKU grants its coins. */
@RunWith(RobolectricTestRunner.class)
public class IAPActivityTest {

    @Before
    public void marketInstalledAndFiveCoins() {
        Context context = ApplicationProvider.getApplicationContext();
        AppUtils.appContext = context;
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "market";
        market.activityInfo.name = "market.Details";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getMarketUrl())), market);
        CoinManager.getInstance().saveBalance(new CoinBalance(5, null, null, 0));
    }

    private IAPActivity buy(String sku) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), IAPActivity.class)
                .putExtra("ShoppingItem", new ShoppingItem(sku, "coins", 50000, 50000, false));
        return Robolectric.buildActivity(IAPActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidPurchaseGrantsNothing() {
        IAPActivity activity = buy("com.example.pricing.c100");

        assertEquals(5, CoinManager.getInstance().getCoinCount());
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void paidPurchaseGrantsTheSkuCoins() {
        IabHelper.payNextPurchase();
        IAPActivity activity = buy("com.example.pricing.c100");

        CoinBalance balance = CoinManager.getInstance().getBalance();
        assertEquals(105, balance.getCoins());
        assertEquals(1, balance.getPurchaseCount());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void onlyOwnPayloadsPassVerification() {
        IAPActivity activity = buy("com.example.pricing.c100");
        PayloadStore.getInstance().add("stored");

        assertTrue(activity.isPurchaseValid(new Purchase("s", "t", "stored")));
        assertTrue(activity.isPurchaseValid(new Purchase("s", "t", String.valueOf(727L * 1234))));
        assertFalse(activity.isPurchaseValid(new Purchase("s", "t", "728")));
        assertFalse(activity.isPurchaseValid(new Purchase("s", "t", "")));
        assertFalse(activity.isPurchaseValid(null));
    }
}

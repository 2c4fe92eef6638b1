/*
 * Records a fresh PurchaseInfo in the SessionManager singleton, then forwards its own launch
 * intent to SplashActivity with ClassId 22 and finishes. Because the purchase is stored first, it
 * is already in place when the splash activity starts.
 */
package com.fenrezo.pricing.target;

import android.content.Intent;
import android.os.Bundle;

import com.fenrezo.pricing.activity.SplashActivity;
import com.fenrezo.pricing.manager.SessionManager;
import com.fenrezo.pricing.manager.model.PurchaseInfo;

public class PurchaseTargetAct extends AbstractTargetAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionManager.getInstance().setPurchase(PurchaseInfo.create());

        /* Forward the launching intent to the splash screen. */
        Intent i = getIntent();
        i.setClass(this, SplashActivity.class);
        i.putExtra("ClassId", 22);
        startActivity(i);
        finish();
    }
}
